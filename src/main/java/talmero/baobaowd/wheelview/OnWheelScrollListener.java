package talmero.baobaowd.wheelview;

/**
 * Wheel scrolled listener interface.
 * <p>
 * 当wheel开始滚动或者滚动停止都会调用该监听器
 */
public interface OnWheelScrollListener {
	/**
	 * Callback method to be invoked when scrolling started. wheel开始滚动时调用该方法
	 * 
	 * @param wheel
	 *            the wheel view 该OnWheelScrollListener所属的wheel
	 */
	void onScrollingStarted(WheelView wheel);

	/**
	 * Callback method to be invoked when scrolling ended wheel停止滚动时调用该方法
	 * 
	 * @param wheel
	 *            the wheel view 该OnWheelScrollListener所属的wheel
	 */
	void onScrollingFinished(WheelView wheel);
}
