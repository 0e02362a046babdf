/*
 * Load-more handler for the board list. When the network status is above 0, it starts a
 * PortalsLoadThread with the page size, helper.getMinSeqId() and flag 1; otherwise it shows a
 * toast.
 */
package talmero.baobaowd.adapter;

import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.defineview.xlistview.CustomListView;
import talmero.baobaowd.util.NetworkStatus;

final class KindBoardLoadMoreListener implements CustomListView.OnLoadMoreListener {
	public final void onLoadMore() {
		if(NetworkStatus.getNetWorkStatus(helper.mContext)>0){
			long seqId = helper.getMinSeqId();
			(new PortalsLoadThread(helper, helper.mPortalStandSize, seqId, (byte)1)).start();
		}else{
			Toast.makeText(helper.mContext, helper.mContext.getString(R.string.no_net_work_tip), Toast.LENGTH_SHORT).show();
			// No load thread runs in this branch, so the list's load-more state has to be ended
			// here.
			helper.mListView.onLoadMoreComplete();
		}		
	}
	
	KindBoardLoadMoreListener(KindBoardPagerViewHelper helper) {
		this.helper = helper;
	}
	final KindBoardPagerViewHelper helper;
}
