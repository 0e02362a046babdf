/*
 * Handles the feeling list's load-more request by starting a FeelingListFetchThread from the
 * smallest seqId the activity holds.
 */
package talmero.baobaowd.activity;

import talmero.baobaowd.defineview.xlistview.CustomListView.OnLoadMoreListener;

final class FeelingLoadMoreListener implements OnLoadMoreListener {
	final WeatherMoodActivity activity;

	FeelingLoadMoreListener(WeatherMoodActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLoadMore() {
		// A non-zero seqId makes the fetch append to the list; if this returns 0, the list is
		// reloaded from scratch with a dialog.
		long seqId = activity.getMinSeqId();
		FeelingListFetchThread fetchThread = new FeelingListFetchThread(
				activity,
				seqId);
		fetchThread.start();
	}
}
