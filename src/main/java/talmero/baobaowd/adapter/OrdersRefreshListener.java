/*
 * Handles pull-to-refresh on the orders list by reloading page 1 in the helper's current mode
 * through OrderLoadThread. Without a connection it shows a toast and ends the refresh state
 * itself, since no thread will.
 */
package talmero.baobaowd.adapter;

import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.defineview.xlistview.CustomListView.OnRefreshListener;
import talmero.baobaowd.util.NetworkStatus;

final class OrdersRefreshListener implements OnRefreshListener {
	final OrdersPagerViewHelper helper;

	OrdersRefreshListener(OrdersPagerViewHelper helper) {
		this.helper = helper;
	}

	@Override
	public final void onRefresh() {
		int network = NetworkStatus.getNetWorkStatus(helper.mContext);
		if (network > 0) {
			OrderLoadThread thread = new OrderLoadThread(helper,
					1, helper.mMode);
			thread.start();
		} else {
			Toast.makeText(helper.mContext,
					helper.mContext.getString(R.string.network_not_status), Toast.LENGTH_SHORT).show();
			helper.mListView.onRefreshComplete();
		}
	}
}
