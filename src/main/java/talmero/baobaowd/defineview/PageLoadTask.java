/*
 * Runs the reply request on its own thread, using GetLZTopicReply when lzOnly is set and
 * GetTopicReply otherwise, stores the ResultDTO in result and then posts TopicReplyLoadRunnable,
 * which reads this task's fields. The handler belongs to the thread that constructs the task, so
 * the runnable runs on that thread.
 */
package talmero.baobaowd.defineview;

import android.os.Handler;

import talmero.baobaowd.activity.TopicDetailActivity;
import talmero.baobaowd.data.Post;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.GetLZTopicReply;
import talmero.baobaowd.serverinterface.GetTopicReply;

import java.util.List;

/**
 * 取话题详情的一页回复（只看楼主时取楼主的回复），结果交给 TopicReplyLoadRunnable。
 */
final class PageLoadTask extends Thread {
	final PostDetailPullUpRefreshView view;
	int pageSize;
	int page;
	boolean lzOnly;
	boolean isRefresh;
	/** 话题 id，保存回复时用 */
	String order;
	ResultDTO result;
	List<Post> posts;
	private Handler handler = new Handler();

	PageLoadTask(PostDetailPullUpRefreshView view, int pageSize, int page, boolean lzOnly,
			boolean isRefresh) {
		super();
		this.view = view;
		this.pageSize = pageSize;
		this.page = page;
		this.lzOnly = lzOnly;
		this.isRefresh = isRefresh;
		// view.mContext must be a TopicDetailActivity, or this cast throws.
		this.order = ((TopicDetailActivity) view.mContext).getTopicId();
	}

	@Override
	public final void run() {
		if (lzOnly) {
			result = new GetLZTopicReply(view.mUser.getUid(), view.mUser.getToken(), order,
					pageSize, page, 0L, 0L).getConnect();
		} else {
			result = new GetTopicReply(view.mUser.getUid(), view.mUser.getToken(), order,
					pageSize, page, 0L, 0L).getConnect();
		}
		handler.post(new TopicReplyLoadRunnable(this));
	}
}
