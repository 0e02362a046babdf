/*
 * Pull-to-refresh handler that behaves like LetterListRefreshListener. With a network, it starts
 * LetterListLoadThread with time 0 and refresh set to true. Without one, it shows a toast and ends
 * the refresh indicator.
 */
package talmero.baobaowd.activity;

import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.defineview.xlistview.CustomListView;
import talmero.baobaowd.util.NetworkStatus;

final class LetterListRefreshListenerAlt implements CustomListView.OnRefreshListener {
	final LetterListActivity activity;

	LetterListRefreshListenerAlt(LetterListActivity letterlistactivity) {
		super();
		activity = letterlistactivity;
	}

	public final void onRefresh() {
		if (NetworkStatus.getNetWorkStatus(activity) > 0)
			(new LetterListLoadThread(activity, 0L, true)).start();
		else {
			Toast.makeText(activity,
					activity.getString(R.string.no_network), Toast.LENGTH_SHORT).show();
			activity.mListView.onRefreshComplete();
			return;
		}
	}
}
