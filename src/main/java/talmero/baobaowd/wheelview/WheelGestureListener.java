/*
 * Turns touch gestures into wheel motion by writing straight into the owning WheelView's fields. A
 * press stops a running scroller, a drag moves the wheel by the finger's distance, and a fling
 * starts scroller-driven inertial motion that WheelScrollHandler then steps through message by
 * message.
 */
package talmero.baobaowd.wheelview;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Scrolling listener
 */
final class WheelGestureListener extends 
		GestureDetector.SimpleOnGestureListener {

	final WheelView wheelView;
	
	WheelGestureListener(WheelView wheelViewParam)
	{
		wheelView = wheelViewParam;
	}
	
	// 按下时停止正在进行的滚动
	@Override
	public boolean onDown(MotionEvent e) {
		if (wheelView.isScrollingPerformed) {
			wheelView.scroller.forceFinished(true);
			wheelView.clearMessages();
			return true;
		}
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// 以当前速度开始惯性滚动
		wheelView.lastScrollY = wheelView.currentItem * wheelView.getItemHeight() + wheelView.scrollingOffset;
		// Cyclic wheels get an effectively unbounded range of ±Integer.MAX_VALUE; otherwise, for
		// example, 10 items 40 pixels high limit Y to 0..400.
		int maxY = (wheelView.isCyclic ? 0x7FFFFFFF : wheelView.adapter.getItemsCount() * wheelView.getItemHeight());
		int minY = (wheelView.isCyclic ? -maxY : 0);

		wheelView.scroller.fling(0, wheelView.lastScrollY, 0, (int) -velocityY / 2, 0, 0, minY, maxY);
		wheelView.setNextMessage(0);
		return true;
	}

	// 按手指在屏幕上滑动的距离滚动wheel
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2,
			float distanceX, float distanceY) {
		wheelView.startScrolling();
		wheelView.doScroll((int) -distanceY);
		return true;
	}
}
