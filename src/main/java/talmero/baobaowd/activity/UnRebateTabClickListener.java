/*
 * Click handler for one tab of the order-record screen; it reads the activity's package-visible
 * mViewPager at click time, so that field must be set before the tab can be tapped.
 */
package talmero.baobaowd.activity;

import android.view.View;

/**
 * The "not rebated" tab switches the pager to page UNREBATE (0); the page listener moves the tab
 * highlight.
 */
final class UnRebateTabClickListener implements View.OnClickListener {
	final OrderRecordActivity activity;

	UnRebateTabClickListener(OrderRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.mViewPager.setCurrentItem(OrderRecordActivity.UNREBATE);
	}
}
