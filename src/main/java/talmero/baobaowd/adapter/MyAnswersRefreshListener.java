/*
 * Handles pull-to-refresh on the answers list by starting MyAnswersLoadThread with maxSeqId 0 and
 * refresh set to true. With no connection it shows a toast and ends the refresh state here, since
 * no thread will run to end it.
 */
package talmero.baobaowd.adapter;

import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.defineview.xlistview.CustomListView.OnRefreshListener;
import talmero.baobaowd.util.NetworkStatus;

final class MyAnswersRefreshListener implements OnRefreshListener {
	final MyAnswersPagerViewHelper helper;

	MyAnswersRefreshListener(MyAnswersPagerViewHelper helper) {
		this.helper = helper;
	}

	@Override
	public final void onRefresh() {
		int network = NetworkStatus.getNetWorkStatus(helper.mContext);
		if (network > 0) {
			MyAnswersLoadThread thread = new MyAnswersLoadThread(helper,
					helper.mType, 0, true);
			thread.start();
		} else {
			Toast.makeText(helper.mContext,
					helper.mContext.getString(R.string.network_not_status),
					Toast.LENGTH_SHORT).show();
			helper.mListView.onRefreshComplete();
		}
	}
}
