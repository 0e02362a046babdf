/*
 * Load-more handler. With a network, it starts LetterListLoadThread from the activity's last
 * message time with refresh set to false. Without one, it shows a toast and ends the load-more
 * indicator itself, because no thread will run to end it.
 */
package talmero.baobaowd.activity;

import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.defineview.xlistview.CustomListView;
import talmero.baobaowd.util.NetworkStatus;

final class LetterListLoadMoreListener implements CustomListView.OnLoadMoreListener {
	final LetterListActivity activity;

	LetterListLoadMoreListener(LetterListActivity letterlistactivity) {
		super();
		activity = letterlistactivity;
	}

	public final void onLoadMore() {
		if (NetworkStatus.getNetWorkStatus(activity) > 0) {
			long l = activity.getLastMessageTime();
			(new LetterListLoadThread(activity, l, false)).start();
		} else {
			Toast.makeText(activity,
					activity.getString(R.string.no_network), Toast.LENGTH_SHORT).show();
			activity.mListView.onLoadMoreComplete();
			return;
		}
	}
}
