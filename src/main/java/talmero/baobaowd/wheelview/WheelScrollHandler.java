/*
 * Advances a running scroller one step per message and passes the change in Y to the WheelView. It
 * re-posts the same message until the scroller finishes, then justifies the wheel when what is 0
 * or finishes scrolling otherwise.
 */
package talmero.baobaowd.wheelview;

import android.os.Handler;
import android.os.Message;

/**
 * Wheel scrolled message handler
 */
final class WheelScrollHandler extends Handler {

	final WheelView wheelView;
	
	WheelScrollHandler(WheelView wheelViewParam)
	{
		wheelView = wheelViewParam;
	}
	
	@Override
	public void handleMessage(Message msg) {
		wheelView.scroller.computeScrollOffset();
		int currY = wheelView.scroller.getCurrY();
		// Previous minus current Y: a lastScrollY of 120 and a currY of 100 give a delta of 20.
		int delta = wheelView.lastScrollY - currY;
		wheelView.lastScrollY = currY;
		if (delta != 0) {
			wheelView.doScroll(delta);
		}

		// scrolling is not finished when it comes to final Y
		// so, finish it manually
		if (Math.abs(currY - wheelView.scroller.getFinalY()) <= 0) {
			currY = wheelView.scroller.getFinalY();
			wheelView.scroller.forceFinished(true);
		}
		
		if (!wheelView.scroller.isFinished()) {
			wheelView.animationHandler.sendEmptyMessage(msg.what);
		} 
		else if (msg.what == 0) {
			wheelView.justify();
		} 
		else {
			wheelView.finishScrolling();
		}
	}
}
