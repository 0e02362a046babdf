/*
 * Handles pull-to-refresh on the question list by starting MyAsksLoadThread with bound 0 and
 * refresh set to true. With no connection it shows a toast and ends the refresh state itself,
 * since no thread will.
 */
package talmero.baobaowd.adapter;

import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.defineview.xlistview.CustomListView.OnRefreshListener;
import talmero.baobaowd.util.NetworkStatus;

final class MyAsksRefreshListener implements OnRefreshListener {
	final MyAsksPagerViewHelper helper;

	MyAsksRefreshListener(MyAsksPagerViewHelper helper) {
		this.helper = helper;
	}

	@Override
	public final void onRefresh() {
		int network = NetworkStatus.getNetWorkStatus(helper.mContext);
		if (network > 0) {
			MyAsksLoadThread thread = new MyAsksLoadThread(helper,
					helper.mType, 0, true);
			thread.start();
		} else {
			Toast.makeText(helper.mContext,
					helper.mContext.getString(R.string.network_not_status),
					Toast.LENGTH_SHORT).show();
			helper.mListView.onRefreshComplete();
		}
	}
}
