/*
 * Starts a load-more fetch of favourite topics from the activity's getMaxSeqId when the network
 * status is above 0. Without a network it shows a toast and ends the load-more state at once.
 */
package talmero.baobaowd.activity;

import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.defineview.xlistview.CustomListView.OnLoadMoreListener;
import talmero.baobaowd.util.NetworkStatus;

final class TopicFavsLoadMoreListener implements OnLoadMoreListener {
	final TopicFavsActivity activity;

	TopicFavsLoadMoreListener(TopicFavsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLoadMore() {
		if (NetworkStatus.getNetWorkStatus(activity) > 0) {
			long maxSeqId = activity.getMaxSeqId();
			FavTopicsFetchThread fetchThread = new FavTopicsFetchThread(
					activity,
					maxSeqId,
					false);

			fetchThread.start();
		} else {
			Toast.makeText(activity,
					activity.getString(R.string.txt_network_error),
					Toast.LENGTH_SHORT).show();
			// This call is needed because no fetch thread will run to complete the load-more
			// state; without it the indicator would stay active.
			activity.mListView.onLoadMoreComplete();
		}
	}
}
