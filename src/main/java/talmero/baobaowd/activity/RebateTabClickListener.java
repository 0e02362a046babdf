/*
 * Belongs to OrderRecordActivity. It only changes the pager page and leaves all tab styling to the
 * page-change listener.
 */
package talmero.baobaowd.activity;

import android.view.View;

/**
 * The "rebated" tab switches the pager to page REBATE (1); the page listener moves the tab
 * highlight.
 */
final class RebateTabClickListener implements View.OnClickListener {
	final OrderRecordActivity activity;

	RebateTabClickListener(OrderRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.mViewPager.setCurrentItem(OrderRecordActivity.REBATE);
	}
}
