/*
 * Pull-to-refresh handler. With a network, it starts LetterFriendsLoadThread with seqId 0, which
 * the finish step treats as a full reload. Without one, it shows a toast and ends the refresh
 * indicator itself.
 */
package talmero.baobaowd.activity;

import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.defineview.xlistview.CustomListView;
import talmero.baobaowd.util.NetworkStatus;

final class LetterFriendsRefreshListener implements CustomListView.OnRefreshListener {
	final LetterFriendsActivity activity;

	LetterFriendsRefreshListener(LetterFriendsActivity letterfriendsactivity) {
		super();
		activity = letterfriendsactivity;
	}

	public final void onRefresh() {
		if (NetworkStatus.getNetWorkStatus(activity) > 0)
			(new LetterFriendsLoadThread(activity, 0L)).start();
		else {
			Toast.makeText(activity,
					activity.getString(R.string.no_network), Toast.LENGTH_SHORT).show();
			activity.mListView.onRefreshComplete();
			return;
		}
	}
}
