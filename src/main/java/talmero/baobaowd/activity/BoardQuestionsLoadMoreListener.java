/*
 * Load-more handler for the board question list. When the network status is positive it starts a
 * BoardQuestionsLoadThread keyed by the smallest loaded sequence id. Otherwise it shows a network
 * toast and ends the load-more indicator itself.
 */
package talmero.baobaowd.activity;

import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.defineview.xlistview.CustomListView.OnLoadMoreListener;
import talmero.baobaowd.util.NetworkStatus;

final class BoardQuestionsLoadMoreListener implements OnLoadMoreListener
{

	final BoardQuestionsActivity activity;
	
	BoardQuestionsLoadMoreListener(BoardQuestionsActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onLoadMore()
	{
		if (NetworkStatus.getNetWorkStatus(activity) > 0)
		{
			// A nonzero minSeqId marks the load as load-more in BoardQuestionsResultRunnable; a
			// value of 0 would be handled as a refresh.
			long minSeqId = activity.getMinSeqId();
			BoardQuestionsLoadThread loadThread = new BoardQuestionsLoadThread(activity, minSeqId, activity.mBoardId, activity.mCity, activity.mBBStatus, activity.mBabyBirthday);
			loadThread.start();
		}
		else
		{
			Toast.makeText(activity, activity.getString(R.string.network_exception), Toast.LENGTH_SHORT).show();
			activity.mListView.onLoadMoreComplete();
		}
	}

}
