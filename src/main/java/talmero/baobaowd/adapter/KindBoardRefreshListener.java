/*
 * Pull-to-refresh handler for the board: when online, it refreshes the focus pictures if they
 * exist and starts new portal and ad loads; when offline, it shows a toast and ends the refresh.
 */
package talmero.baobaowd.adapter;

import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.defineview.xlistview.CustomListView;
import talmero.baobaowd.util.NetworkStatus;

final class KindBoardRefreshListener implements CustomListView.OnRefreshListener{
	@Override
	public final void onRefresh() {
		// A status above 0 counts as online; seqId 0L with flag 0 here differs from load-more,
		// which passes the smallest seqId with flag 1.
		if(NetworkStatus.getNetWorkStatus(helper.mContext)>0){
			if(helper.mFocusPicView!=null){
				helper.mFocusPicView.refreshData(2);
			}
			(new PortalsLoadThread(helper, helper.mPortalStandSize, 0L, (byte)0)).start();
			(new AdsLoadThread(helper)).start();
		}else{
			Toast.makeText(helper.mContext, helper.mContext.getString(R.string.no_net_work_tip), Toast.LENGTH_SHORT).show();
			helper.mListView.onRefreshComplete();
		}
	}

	KindBoardRefreshListener(KindBoardPagerViewHelper helper) {
		this.helper = helper;
	}

	final KindBoardPagerViewHelper helper;
}
