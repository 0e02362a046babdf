/*
 * Starts a RankLoadThread when the list is pulled to refresh and the network is up. Offline, it
 * shows a toast and ends the refresh state itself, since no callback will.
 */
package talmero.baobaowd.adapter;

import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.defineview.xlistview.CustomListView;
import talmero.baobaowd.util.NetworkStatus;

final class RankRefreshListener implements CustomListView.OnRefreshListener {

	final RankPagerViewHelper helper;

	RankRefreshListener(RankPagerViewHelper helper) {

		this.helper = helper;
	}

	public final void onRefresh() {

		if (NetworkStatus.getNetWorkStatus(helper.mContext) > 0) {

			new RankLoadThread(helper).start();
		} else {

			Toast.makeText(helper.mContext,
					helper.mContext.getString(R.string.network_no),
					Toast.LENGTH_SHORT).show();
			helper.mListView.onRefreshComplete();
		}
	}
}
