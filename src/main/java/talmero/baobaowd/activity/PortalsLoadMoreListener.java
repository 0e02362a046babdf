/*
 * Load-more listener that asks PortalsRefreshListener.load for the next page.
 */
package talmero.baobaowd.activity;

import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.defineview.xlistview.CustomListView;
import talmero.baobaowd.util.NetworkStatus;

/**
 * Load-more of PortalsActivity: fetches the page after the smallest seq id shown (loadMode 1).
 */
final class PortalsLoadMoreListener implements CustomListView.OnLoadMoreListener {
	final PortalsActivity activity;

	PortalsLoadMoreListener(PortalsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore() {
		// A status of 0 or less counts as no network.
		if (NetworkStatus.getNetWorkStatus(activity) > 0) {
			PortalsRefreshListener.load(activity, activity.getMinSeqId(), (byte) 1);
		} else {
			Toast.makeText(activity, activity.getString(R.string.no_net_work_tip), Toast.LENGTH_SHORT).show();
			// The footer's loading state is ended here, since no request will end it.
			activity.mListView.onLoadMoreComplete();
		}
	}
}
