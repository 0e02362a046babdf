package talmero.baobaowd.provincewheel;

/**
 * Wheel scrolled listener interface.
 * <p>
 * The onScrollingStarted() method is called when the wheel scrolling is started.
 * <p>
 * The onScrollingFinished() method is called then the wheel scrolling is finished.
 */ 
public interface OnWheelScrollListener {
    /**
     * Callback method to be invoked when scrolling started.
     * @param wheel the wheel view whose state has Changed.
     */
    void onScrollingStarted(WheelView wheel);
    
    /**
     * Callback method to be invoked when scrolling ended.
     * @param wheel the wheel view whose state has Changed.
     */
    void onScrollingFinished(WheelView wheel);
}
