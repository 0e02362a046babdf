/*
 * Switches the rank pager to its first page, index 0, when that tab is clicked.
 */
package talmero.baobaowd.activity;

import android.view.View;

final class RankFirstTabClickListener implements View.OnClickListener {
	final RankActivity activity;

	RankFirstTabClickListener(RankActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.mViewPager.setCurrentItem(0);
	}
}
