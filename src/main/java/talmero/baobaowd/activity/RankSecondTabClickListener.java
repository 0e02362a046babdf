/*
 * Switches the rank pager to its second page, index 1, when that tab is clicked.
 */
package talmero.baobaowd.activity;

import android.view.View;

final class RankSecondTabClickListener implements View.OnClickListener {
	final RankActivity activity;

	RankSecondTabClickListener(RankActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.mViewPager.setCurrentItem(1);

	}
}
