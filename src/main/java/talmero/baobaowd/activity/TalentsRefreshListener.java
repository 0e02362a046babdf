/*
 * Pull-to-refresh handler for the talents list that reloads from the start when a network is
 * present.
 */
package talmero.baobaowd.activity;

import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.defineview.xlistview.CustomListView.OnRefreshListener;
import talmero.baobaowd.util.NetworkStatus;

/**
 * 刷新响应事件
 */
final class TalentsRefreshListener implements OnRefreshListener {

	@Override
	public void onRefresh() {
		if (NetworkStatus.getNetWorkStatus(talentsActivity) > 0) {
			// Sequence id 0 marks a fresh load: the thread refreshes followed users and the finish
			// runnable replaces the list.
			TalentsLoadThread loadThread = new TalentsLoadThread(talentsActivity, 0);
			loadThread.start();
		} else {
			Toast.makeText(talentsActivity, talentsActivity.getString(R.string.comment_error_no_network),
					Toast.LENGTH_SHORT).show();
			// With no network, the refresh header is closed right after the toast.
			talentsActivity.mListView.onRefreshComplete();
		}
	}
	/**
	 * 创建下拉刷新对象
	 * @param aTalentsActivity 行家界面
	 */
	TalentsRefreshListener(TalentsActivity aTalentsActivity) {
		talentsActivity = aTalentsActivity;
	}
	/** 行家界面对象*/
	final TalentsActivity talentsActivity;
}
