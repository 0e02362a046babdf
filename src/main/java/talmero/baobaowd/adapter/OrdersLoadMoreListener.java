/*
 * Handles load-more on the orders list by page number. With a connection it starts OrderLoadThread
 * for the helper's next page and current mode. Without one it shows a toast and ends load-more
 * here, since no thread runs to end it.
 */
package talmero.baobaowd.adapter;

import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.defineview.xlistview.CustomListView.OnLoadMoreListener;
import talmero.baobaowd.util.NetworkStatus;

final class OrdersLoadMoreListener implements OnLoadMoreListener {
	final OrdersPagerViewHelper helper;

	OrdersLoadMoreListener(OrdersPagerViewHelper helper) {
		this.helper = helper;
	}

	@Override
	public final void onLoadMore() {
		int network = NetworkStatus.getNetWorkStatus(helper.mContext);
		if (network > 0) {
			int page = helper.getNextPage();
			OrderLoadThread thread = new OrderLoadThread(helper, page,
					helper.mMode);
			thread.start();
		} else {
			Toast.makeText(helper.mContext,
					helper.mContext.getString(R.string.network_not_status),
					Toast.LENGTH_SHORT).show();
			helper.mListView.onLoadMoreComplete();
		}
	}
}
