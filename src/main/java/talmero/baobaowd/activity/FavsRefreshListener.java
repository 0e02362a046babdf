/*
 * When the network status is positive, reloads favourites from the start, with seqId 0 and
 * isRefresh true.
 */
package talmero.baobaowd.activity;

import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.defineview.xlistview.CustomListView;
import talmero.baobaowd.util.NetworkStatus;

final class FavsRefreshListener implements
		CustomListView.OnRefreshListener {
	final QuestionFavsActivity activity;

	FavsRefreshListener(QuestionFavsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		if (NetworkStatus.getNetWorkStatus(activity) > 0) {
			FavQuestionsThread thread = new FavQuestionsThread(activity, 0,
					true);
			thread.start();
		} else {
			Toast.makeText(activity,
					activity.getString(R.string.tip_no_network),
					Toast.LENGTH_SHORT).show();
			// Finishing the refresh here is needed because no thread, and so no result runnable,
			// will do it.
			activity.mListView.onRefreshComplete();
		}
	}
}
