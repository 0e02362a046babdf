/*
 * Starts a background load of older questions when the list asks for more, using the lowest
 * sequence id in mList as the cursor.
 */
package talmero.baobaowd.adapter;

import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.defineview.xlistview.CustomListView;
import talmero.baobaowd.util.NetworkStatus;

final class QuestionLoadMoreListener implements
		CustomListView.OnLoadMoreListener {

	final QuestionsPagerViewHelper helper;

	QuestionLoadMoreListener(QuestionsPagerViewHelper helper) {

		this.helper = helper;
	}

	public final void onLoadMore() {

		if (NetworkStatus.getNetWorkStatus(helper.mContext) > 0) {

			long minSeqId = QuestionsPagerViewHelper
					.getMinSeqId(helper.mList);
			new QuestionLoadMoreThread(helper, helper.mType, minSeqId).start();
		} else {

			Toast.makeText(helper.mContext,
					helper.mContext.getString(R.string.network_no),
					Toast.LENGTH_SHORT).show();
			// No thread was started, so the spinner has to be stopped here or it would keep
			// spinning.
			helper.mListView.onLoadMoreComplete();
		}
	}
}
