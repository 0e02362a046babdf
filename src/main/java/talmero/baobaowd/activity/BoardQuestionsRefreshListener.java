/*
 * Pull-to-refresh handler for the board question list. With a positive network status it starts a
 * load with minSeqId 0, which the result runnable treats as a refresh. Otherwise it shows a
 * network toast and ends the refresh indicator.
 */
package talmero.baobaowd.activity;

import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.defineview.xlistview.CustomListView.OnRefreshListener;
import talmero.baobaowd.util.NetworkStatus;

final class BoardQuestionsRefreshListener implements OnRefreshListener
{

	final BoardQuestionsActivity activity;
	
	BoardQuestionsRefreshListener(BoardQuestionsActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onRefresh()
	{
		if (NetworkStatus.getNetWorkStatus(activity) > 0)
		{
			BoardQuestionsLoadThread loadThread = new BoardQuestionsLoadThread(activity, 0, activity.mBoardId, activity.mCity, activity.mBBStatus, activity.mBabyBirthday);
			loadThread.start();
		}
		else
		{
			Toast.makeText(activity, activity.getString(R.string.network_exception), Toast.LENGTH_SHORT).show();
			activity.mListView.onRefreshComplete();
		}
	}

}
