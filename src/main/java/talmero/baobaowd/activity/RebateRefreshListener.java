/*
 * Pull-to-refresh handler for the rebate list. With a network, load with page 1 both replaces the
 * rows and ends the refresh indicator. Offline, it shows a toast and ends the indicator itself.
 */
package talmero.baobaowd.activity;

import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.defineview.xlistview.CustomListView;
import talmero.baobaowd.util.NetworkStatus;

/**
 * A pull-to-refresh loads the first page of rebate records again.
 */
final class RebateRefreshListener implements CustomListView.OnRefreshListener {
	final RebateActivity activity;

	RebateRefreshListener(RebateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		if (NetworkStatus.getNetWorkStatus(activity) > 0) {
			RebateLoadListener.load(activity, 1);
		} else {
			Toast.makeText(activity, activity.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
			activity.mListView.onRefreshComplete();
		}
	}
}
