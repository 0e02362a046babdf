/*
 * Fetches a page of another user's topics on a background thread. On the handler's thread it
 * parses the topics, passes them with isRefresh to MyTopicsActivity.refreshTopicList, closes the
 * pull view and clears the loading flag.
 */
package talmero.baobaowd.defineview;

import android.os.Handler;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.activity.MyTopicsActivity;
import talmero.baobaowd.data.Topic;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.serverinterface.GetMyTopics;

import java.util.List;

/**
 * 取我的话题：isRefresh 为 true 时重新取第一页，否则取 seqId 之后的一页。
 */
final class GetMyTopicsThread extends Thread {
	final MyTopicsPullRefreshView view;
	boolean isRefresh;
	long seqId;
	ResultDTO result;
	List<Topic> list;
	/**
	 * Built with the looper of the constructing thread, so the thread object must be created on
	 * the UI thread.
	 */
	private Handler handler = new Handler();

	GetMyTopicsThread(MyTopicsPullRefreshView view, long seqId, boolean isRefresh) {
		super();
		this.view = view;
		this.seqId = seqId;
		this.isRefresh = isRefresh;
	}

	@Override
	public final void run() {
		// The context must be a MyTopicsActivity, and whose topics are fetched comes from its
		// getOtherUser.
		result = new GetMyTopics(view.mUser.getUid(), view.mUser.getToken(),
				((MyTopicsActivity) view.mContext).getOtherUser().getUid(), 0, 0, 0L, seqId).getConnect();
		handler.post(() -> {
			// Only code "0" updates the list. Any other outcome, including a null result, goes
			// straight to closing.
			if (result != null && result.getCode().equals("0")) {
				list = GsonHelper.gsonToObj(result.getResult(), new TypeToken<List<Topic>>() {
				});
				((MyTopicsActivity) view.mContext).refreshTopicList(list, isRefresh);
			}
			PullRefreshCloser.close(view, view.mScroller, view.mPdProgressBar, view.newY, view.mPdRefreshLayoutHeight,
					isRefresh);
			// Cleared last, on the UI thread, so another load cannot start until the UI has been
			// reset.
			view.isLoading = false;
		});
	}
}
