/*
 * Drives the auto-scrolling ad pager through helper.mADHandler. Message 1 advances one ad and
 * reschedules itself every 3 seconds, and message 2 resets to index 0 without animation.
 */
package talmero.baobaowd.adapter;

import android.os.Handler;
import android.os.Message;

final class KindBoardAdHandler extends Handler {
	KindBoardAdHandler(KindBoardPagerViewHelper helper) {
		this.helper = helper;
	}

	public final void handleMessage(Message message) {
		switch(message.what) {
		default: 
			break;
		case 1:
			// scroll to the next ad; after the last one jump back to the first
			helper.mADViewPager.setCurrentItem(helper.mADViewPager.getCurrentItem() + 1, true);
			// With 4 ads, reaching index 3 queues message 2, so the pager snaps back to index 0
			// one second later.
			if (helper.mADViewPager.getCurrentItem() == helper.mAdList.size() - 1) {
				helper.mADHandler.sendEmptyMessageDelayed(2, 1000L);
			}
			helper.mADHandler.sendEmptyMessageDelayed(1, 3000L);
			break;
		case 2:
			helper.mADViewPager.setCurrentItem(0, false);
			break;
		}
	}

	final KindBoardPagerViewHelper helper;
}
