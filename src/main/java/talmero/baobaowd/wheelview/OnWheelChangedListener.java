package talmero.baobaowd.wheelview;

/**
 * Wheel changed listener interface.
 * <p>
 * The onChanged() method is called whenever the current wheel positions is
 * changed:
 * <li> New Wheel position is set
 * <li> Wheel view is scrolled
 */
public interface OnWheelChangedListener {
	/**
	 * Callback method to be invoked when current item changed 当前显示在中间的item改变
	 * 
	 * @param wheel
	 *            the wheel view 该OnWheelChangedListener所属的wheel
	 * @param oldValue
	 *            the old wheel value 原先显示在中间的值
	 * @param newValue
	 *            the new wheel value 当前显示在中间的值
	 */
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
