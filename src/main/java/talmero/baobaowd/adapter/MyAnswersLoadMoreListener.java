/*
 * Handles load-more on the answers list. With a connection it starts MyAnswersLoadThread for the
 * helper's current type, starting from its max sequence id with refresh set to false.
 */
package talmero.baobaowd.adapter;

import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.defineview.xlistview.CustomListView.OnLoadMoreListener;
import talmero.baobaowd.util.NetworkStatus;

final class MyAnswersLoadMoreListener implements OnLoadMoreListener {
	final MyAnswersPagerViewHelper helper;

	MyAnswersLoadMoreListener(MyAnswersPagerViewHelper helper) {
		this.helper = helper;
	}

	@Override
	public final void onLoadMore() {
		int network = NetworkStatus.getNetWorkStatus(helper.mContext);
		if (network > 0) {
			long maxSeqId = helper.getMaxSeqId();
			MyAnswersLoadThread thread = new MyAnswersLoadThread(helper,
					helper.mType, maxSeqId, false);
			thread.start();
		} else {
			Toast.makeText(helper.mContext,
					helper.mContext.getString(R.string.network_not_status),
					Toast.LENGTH_SHORT).show();
			// With no thread started, nothing else would end the load-more state, so it is ended
			// here.
			helper.mListView.onLoadMoreComplete();
		}
	}
}
