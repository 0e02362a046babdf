/*
 * Pull-to-refresh listener for the fans list. With a network it reloads from seqId 0, which
 * FansLoadCallback treats as a fresh first page. Otherwise it shows a toast and ends the refresh
 * indicator.
 */
package talmero.baobaowd.activity;

import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.defineview.xlistview.CustomListView;
import talmero.baobaowd.util.NetworkStatus;

final class FansRefreshListener implements CustomListView.OnRefreshListener {
	FansActivity activity;

	FansRefreshListener(FansActivity activity) {
		this.activity = activity;
	}
	

	@Override
	public void onRefresh() {
		int networkstatus = NetworkStatus.getNetWorkStatus(activity);
		if (networkstatus > 0) {
			FansLoadThread thread = new FansLoadThread(activity,
					0);
			thread.start();
		} else {
			Toast.makeText(activity, activity.getString(R.string.network_error),
					Toast.LENGTH_SHORT).show();
			activity.mListView.onRefreshComplete();
		}
	}
}
