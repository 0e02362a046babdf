/*
 * When the network status is positive, requests the next page of results for the current keyword
 * with the activity's page size.
 */
package talmero.baobaowd.activity;

import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.defineview.xlistview.CustomListView;
import talmero.baobaowd.util.NetworkStatus;

final class SearchLoadMoreListener implements CustomListView.OnLoadMoreListener {
	final QuestionSearchActivity activity;

	SearchLoadMoreListener(QuestionSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore() {
		if (NetworkStatus.getNetWorkStatus(activity) > 0) {
			new SearchThread(activity, activity.mKeyWord,
					activity.getNextPage(), activity.mPageSize).start();

		} else {
			Toast.makeText(activity,
					activity.getString(R.string.tip_no_network),
					Toast.LENGTH_SHORT).show();
			// With no network the footer is completed here, since no SearchThread will reach
			// SearchResultRunnable.
			activity.mListView.onLoadMoreComplete();
		}
	}
}
