/*
 * Runs on the UI thread after adoption statistics load. It closes the progress dialog and, only
 * when stats is non-null, shows last week's count and rank.
 */
package talmero.baobaowd.activity;

import talmero.baobaowd.util.DialogHelper;

final class AdoptStatsUpdateRunnable implements Runnable {
	final AdoptRankActivity owner;

	AdoptStatsUpdateRunnable(AdoptRankActivity adoptrankactivity) {
		super();
		owner = adoptrankactivity;
	}

	public final void run() {
		DialogHelper.cancelProgressDialog(owner.activity.mProgressDialog);
		if (owner.stats != null) {
			owner.activity.mAdoptcountTv.setText(String.valueOf(owner.stats.getAccInLastWeek()));
			// Ranks above 10000 show the fixed text "1W+" instead of the number. For example,
			// 10001 shows "1W+" and 10000 shows "10000".
			if (owner.stats.getAccInLastWeekRank() > 10000L)
				owner.activity.mAdoptrankTv.setText("1W+");
			else
				owner.activity.mAdoptrankTv.setText(String.valueOf(owner.stats.getAccInLastWeekRank()));
		}
	}
}
