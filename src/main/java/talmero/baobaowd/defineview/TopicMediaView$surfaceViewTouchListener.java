package talmero.baobaowd.defineview;

/**
 * Receives taps on the media area when the view is not set as touchable.
 */
public abstract interface TopicMediaView$surfaceViewTouchListener
{
	public abstract void onTouch();
}
