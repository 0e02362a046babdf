/*
 * Reloads search results for the current keyword from page 0, which SearchResultRunnable treats as
 * a refresh.
 */
package talmero.baobaowd.activity;

import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.defineview.xlistview.CustomListView;
import talmero.baobaowd.util.NetworkStatus;

final class SearchRefreshListener implements CustomListView.OnRefreshListener {
	final QuestionSearchActivity activity;

	SearchRefreshListener(QuestionSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		if (NetworkStatus.getNetWorkStatus(activity) > 0) {
			new SearchThread(activity, activity.mKeyWord, 0, activity.mPageSize)
					.start();
		} else {
			Toast.makeText(activity,
					activity.getString(R.string.tip_no_network),
					Toast.LENGTH_SHORT).show();
			// No thread starts without a network, so the pull-to-refresh header must be completed
			// here.
			activity.mListView.onRefreshComplete();
		}
	}
}
