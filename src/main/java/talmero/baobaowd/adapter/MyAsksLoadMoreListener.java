/*
 * Handles load-more on the question list. With a connection it starts MyAsksLoadThread with
 * refresh set to false, passing the helper's minimum sequence id as the thread's maxSeqId.
 */
package talmero.baobaowd.adapter;

import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.defineview.xlistview.CustomListView.OnLoadMoreListener;
import talmero.baobaowd.util.NetworkStatus;

final class MyAsksLoadMoreListener implements OnLoadMoreListener {
	final MyAsksPagerViewHelper helper;

	MyAsksLoadMoreListener(MyAsksPagerViewHelper helper) {
		this.helper = helper;
	}

	@Override
	public final void onLoadMore() {
		int network = NetworkStatus.getNetWorkStatus(helper.mContext);
		if (network > 0) {
			long minSeqId = helper.getMinSeqId();
			MyAsksLoadThread thread = new MyAsksLoadThread(helper, helper.mType, minSeqId, false);
			thread.start();
		} else {
			Toast.makeText(helper.mContext,
					helper.mContext.getString(R.string.network_not_status),
					Toast.LENGTH_SHORT).show();
			// No thread was started, so the load-more state has to be ended here.
			helper.mListView.onLoadMoreComplete();
		}
	}
}
