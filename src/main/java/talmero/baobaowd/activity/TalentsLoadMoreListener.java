/*
 * Load-more handler for the talents list that starts a TalentsLoadThread from the smallest loaded
 * sequence id when a network is present.
 */
package talmero.baobaowd.activity;

import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.defineview.xlistview.CustomListView.OnLoadMoreListener;
import talmero.baobaowd.util.NetworkStatus;

/**
 * 加载更多事件响应
 * 
 */
final class TalentsLoadMoreListener implements OnLoadMoreListener {

	@Override
	public void onLoadMore() {
		if (NetworkStatus.getNetWorkStatus(talentsActivity) > 0) {
			// 第二个参数依据id加载
			long lastSeqId = talentsActivity.getMinSeqId();
			// The minimum id is the paging anchor; a value of 0 would be treated as a fresh load
			// by the thread and by the finish runnable.
			TalentsLoadThread loadThread = new TalentsLoadThread(talentsActivity, lastSeqId);
			loadThread.start();
		} else {
			Toast.makeText(talentsActivity, talentsActivity.getString(R.string.comment_error_no_network),
					Toast.LENGTH_SHORT).show();
			// Without a network the footer is told that loading ended, so load-more can fire again
			// later.
			talentsActivity.mListView.onLoadMoreComplete();
		}
	}
	/**
	 * 创建荐人界面加载更多事件
	 * @param aTalentsActivity 荐人界面
	 */
	TalentsLoadMoreListener(TalentsActivity aTalentsActivity) {
		talentsActivity = aTalentsActivity;
	}
	/** TalentsActivity*/
	final TalentsActivity talentsActivity;
}
