/*
 * Pull-to-refresh handler for the news list. When a network is present it starts a full reload,
 * with maxSeqId 0.
 */
package talmero.baobaowd.adapter;

import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.defineview.xlistview.CustomListView;
import talmero.baobaowd.util.NetworkStatus;

final class NewsRefreshListener implements CustomListView.OnRefreshListener {
	NewsRefreshListener(KindNewsPagerViewHelper kindnewspagerviewhelper)
	{
		helper = kindnewspagerviewhelper;
	}
	
	@Override
	public void onRefresh() {
		if (NetworkStatus.getNetWorkStatus(helper.mContext) > 0) {

			new FeedsLoadThread(helper, 0L).start();
		} else {

			Toast.makeText(helper.mContext, helper.mContext.getString(R.string.no_network), Toast.LENGTH_SHORT).show();
			
			// No FeedsResultTask will run to end the refresh, so it is ended here.
			helper.mListView.onRefreshComplete();
		}
	}
	
	final KindNewsPagerViewHelper helper;
}
