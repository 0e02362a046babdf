/*
 * Fetches a page of another user's topic replies in the background. On the handler's thread it
 * parses them as Post objects, hands them with isRefresh to MyTopicReplysActivity.refreshPostList,
 * then closes the pull view and clears the loading flag.
 */
package talmero.baobaowd.defineview;

import android.os.Handler;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.activity.MyTopicReplysActivity;
import talmero.baobaowd.data.Post;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.serverinterface.GetMyTopicReplys;

import java.util.List;

/**
 * 取我的回复：isRefresh 为 true 时重新取第一页，否则取 seqId 之后的一页。
 */
final class GetReplysThread extends Thread {
	final MyTopicReplysPullRefreshView view;
	boolean isRefresh;
	long seqId;
	ResultDTO result;
	List<Post> list;
	/**
	 * The Handler takes the constructing thread's looper, so build this thread on the UI thread.
	 */
	private Handler handler = new Handler();

	GetReplysThread(MyTopicReplysPullRefreshView view, long seqId, boolean isRefresh) {
		super();
		this.view = view;
		this.seqId = seqId;
		this.isRefresh = isRefresh;
	}

	@Override
	public final void run() {
		// The context must be a MyTopicReplysActivity. Its other user's uid chooses whose replies
		// are fetched, and seqId sets the page.
		result = new GetMyTopicReplys(view.mUser.getUid(), view.mUser.getToken(),
				((MyTopicReplysActivity) view.mContext).getOtherUser().getUid(), 0, 0, 0L, seqId).getConnect();
		handler.post(() -> {
			// A result is used only when non-null with code "0". Either way the refresh UI closes
			// afterwards.
			if (result != null && result.getCode().equals("0")) {
				list = GsonHelper.gsonToObj(result.getResult(), new TypeToken<List<Post>>() {
				});
				((MyTopicReplysActivity) view.mContext).refreshPostList(list, isRefresh);
			}
			PullRefreshCloser.close(view, view.mScroller, view.mPdProgressBar, view.newY, view.mPdRefreshLayoutHeight,
					isRefresh);
			view.isLoading = false;
		});
	}
}
