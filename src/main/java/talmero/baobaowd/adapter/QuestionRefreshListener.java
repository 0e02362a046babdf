/*
 * Starts a background refresh of the question list for the helper's type when the network is up,
 * and otherwise shows a no-network toast.
 */
package talmero.baobaowd.adapter;

import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.defineview.xlistview.CustomListView;
import talmero.baobaowd.util.NetworkStatus;

final class QuestionRefreshListener implements CustomListView.OnRefreshListener {

	final QuestionsPagerViewHelper helper;

	QuestionRefreshListener(QuestionsPagerViewHelper helper) {

		this.helper = helper;
	}

	public final void onRefresh() {

		if (NetworkStatus.getNetWorkStatus(helper.mContext) > 0) {

			new QuestionRefreshThread(helper, helper.mType).start();
		} else {

			Toast.makeText(helper.mContext,
					helper.mContext.getString(R.string.network_no),
					Toast.LENGTH_SHORT).show();
			// Ends the pull-to-refresh state because no thread will do it.
			helper.mListView.onRefreshComplete();
		}
	}
}
