/*
 * When the network status is positive, starts a load-more fetch of favourites that continues from
 * the activity's smallest seqId.
 */
package talmero.baobaowd.activity;

import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.defineview.xlistview.CustomListView;
import talmero.baobaowd.util.NetworkStatus;

final class FavsLoadMoreListener implements CustomListView.OnLoadMoreListener {
	final QuestionFavsActivity activity;

	FavsLoadMoreListener(QuestionFavsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore() {
		if (NetworkStatus.getNetWorkStatus(activity) > 0) {
			long seqId = activity.getMinSeqId();
			FavQuestionsThread thread = new FavQuestionsThread(activity, seqId,
					false);
			thread.start();
		} else {
			Toast.makeText(activity,
					activity.getString(R.string.tip_no_network),
					Toast.LENGTH_SHORT).show();
			// Without a network no thread runs, so the footer is completed here. Otherwise
			// FavQuestionsResultRunnable completes it.
			activity.mListView.onLoadMoreComplete();
		}
	}
}
