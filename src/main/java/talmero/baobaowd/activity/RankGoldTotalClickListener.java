/*
 * Same pattern as the other gold tab: it moves the pager and leaves the tab highlight to the
 * page-change listener.
 */
package talmero.baobaowd.activity;

import android.view.View;

/**
 * The total tab switches the pager to page RANKTYPE_TOTAL (1).
 */
final class RankGoldTotalClickListener implements View.OnClickListener {
	final RankGoldActivity activity;

	RankGoldTotalClickListener(RankGoldActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.mViewPager.setCurrentItem(RankGoldActivity.RANKTYPE_TOTAL);
	}
}
