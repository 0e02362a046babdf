/*
 * Tab click on the gold ranking screen. It only moves the pager, and the resulting page selection
 * lets the page listener restyle the tabs.
 */
package talmero.baobaowd.activity;

import android.view.View;

/**
 * The yesterday tab switches the pager to page RANKTYPE_YESTERDAY (0).
 */
final class RankGoldTodayClickListener implements View.OnClickListener {
	final RankGoldActivity activity;

	RankGoldTodayClickListener(RankGoldActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.mViewPager.setCurrentItem(RankGoldActivity.RANKTYPE_YESTERDAY);
	}
}
