/*
 * Fetches a page of another user's favourite topics off the UI thread. Then, on the handler's
 * thread, it parses the result, hands it to the TopicFavsActivity as newer or older items, closes
 * the pull header or footer, and clears the loading flag.
 */
package talmero.baobaowd.defineview;

import android.os.Handler;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.activity.TopicFavsActivity;
import talmero.baobaowd.data.Topic;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.serverinterface.GetFavTopics;

import java.util.List;

/**
 * 取收藏的话题：isRefresh 为 true 时重新取第一页，否则取 seqId 之后的一页。
 */
final class GetFavTopicsThread extends Thread {
	final TopicFavsPullRefreshView view;
	boolean isRefresh;
	long seqId;
	ResultDTO result;
	List<Topic> list;
	/**
	 * Bound to the looper of the thread that builds this object, so construct it on the UI thread.
	 */
	private Handler handler = new Handler();

	GetFavTopicsThread(TopicFavsPullRefreshView view, long seqId, boolean isRefresh) {
		super();
		this.view = view;
		this.seqId = seqId;
		this.isRefresh = isRefresh;
	}

	@Override
	public final void run() {
		// The context must be a TopicFavsActivity. The owner id comes from its other user, while
		// uid and token identify the viewer.
		result = new GetFavTopics(view.mUser.getUid(), view.mUser.getToken(),
				((TopicFavsActivity) view.mContext).getOtherUser().getUid(), 0, 0, 0L, seqId).getConnect();
		handler.post(() -> {
			// Only code "0" counts as success. A null or failed result skips the list update, but
			// the refresh UI below is still closed.
			if (result != null && result.getCode().equals("0")) {
				list = GsonHelper.gsonToObj(result.getResult(), new TypeToken<List<Topic>>() {
				});
				if (isRefresh) {
					((TopicFavsActivity) view.mContext).refreshNew(list);
				} else {
					((TopicFavsActivity) view.mContext).refreshOld(list);
				}
			}
			// isRefresh is passed through so the same end, header or footer, that opened is the
			// one that closes.
			PullRefreshCloser.close(view, view.mScroller, view.mPdProgressBar, view.newY, view.mPdRefreshLayoutHeight,
					isRefresh);
			view.isLoading = false;
		});
	}
}
