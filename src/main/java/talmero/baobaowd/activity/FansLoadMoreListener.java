/*
 * Load-more listener for the fans list. When getNetWorkStatus is positive it starts FansLoadThread
 * from activity.getSeqId() to fetch the next page. Otherwise it shows a toast and ends the
 * load-more indicator so the list does not keep waiting.
 */
package talmero.baobaowd.activity;

import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.defineview.xlistview.CustomListView;
import talmero.baobaowd.util.NetworkStatus;

final class FansLoadMoreListener implements CustomListView.OnLoadMoreListener {
	FansActivity activity;

	FansLoadMoreListener(FansActivity activity) {
		this.activity = activity;
	}
	

	@Override
	public void onLoadMore() {
		int networkstatus = NetworkStatus.getNetWorkStatus(activity);
		if (networkstatus > 0) {
		    long seqId = activity.getSeqId();			
			FansLoadThread thread = new FansLoadThread(activity,
					seqId);
			thread.start();
		} else {
			Toast.makeText(activity,  activity.getString(R.string.network_error),
					Toast.LENGTH_SHORT).show();
			activity.mListView.onLoadMoreComplete();
		}
	}
}
