/*
 * Pull-to-refresh handler for favourite topics. With a network it fetches from maxSeqId 0 with
 * refresh set to true. Offline it shows a toast and ends the refresh immediately.
 */
package talmero.baobaowd.activity;

import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.defineview.xlistview.CustomListView.OnRefreshListener;
import talmero.baobaowd.util.NetworkStatus;

final class TopicFavsRefreshListener implements OnRefreshListener {
	final TopicFavsActivity activity;

	TopicFavsRefreshListener(TopicFavsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh() {
		if (NetworkStatus.getNetWorkStatus(activity) > 0) {
			FavTopicsFetchThread fetchThread = new FavTopicsFetchThread(
					activity,
					0,
					true);
			fetchThread.start();
		} else {
			Toast.makeText(activity,
					activity.getString(R.string.txt_network_error),
					Toast.LENGTH_SHORT).show();
			// No fetch thread will run here, so the refresh state has to be completed directly.
			activity.mListView.onRefreshComplete();
		}

	}
}
