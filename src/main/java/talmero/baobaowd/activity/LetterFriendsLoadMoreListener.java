/*
 * Load-more handler. With a network, it starts LetterFriendsLoadThread from the activity's current
 * seqId. Without one, it shows a toast and ends the load-more indicator itself, because no thread
 * will run to end it.
 */
package talmero.baobaowd.activity;

import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.defineview.xlistview.CustomListView;
import talmero.baobaowd.util.NetworkStatus;

final class LetterFriendsLoadMoreListener implements CustomListView.OnLoadMoreListener {
	final LetterFriendsActivity activity;

	LetterFriendsLoadMoreListener(LetterFriendsActivity letterfriendsactivity) {
		super();
		activity = letterfriendsactivity;
	}

	public final void onLoadMore() {
		if (NetworkStatus.getNetWorkStatus(activity) > 0) {
			long l = activity.getSeqId();
			(new LetterFriendsLoadThread(activity, l)).start();
		} else {
			Toast.makeText(activity,
					activity.getString(R.string.no_network), Toast.LENGTH_SHORT).show();
			activity.mListView.onLoadMoreComplete();
			return;
		}
	}
}
