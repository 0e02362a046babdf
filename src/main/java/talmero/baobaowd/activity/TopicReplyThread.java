/*
 * Loads one page of replies for a topic in the background, from either the lz-only request or the
 * full reply request, and posts ReplyListLoadRunnable with the raw result. The page size is 20 and
 * both id bounds start at 0.
 */
package talmero.baobaowd.activity;

import android.os.Handler;

import talmero.baobaowd.R;
import talmero.baobaowd.data.Post;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.GetLZTopicReply;
import talmero.baobaowd.serverinterface.GetTopicReply;
import talmero.baobaowd.util.DialogHelper;

import java.util.List;

final class TopicReplyThread extends Thread {
	
	final TopicDetailActivity activity;
	private int pageSize;
	private long lastId;
	private long firstId;
	ResultDTO result;
	List<Post> posts;
	private Handler handler = new Handler();
	String topicId;
	int page;
	boolean lzOnly;

	public TopicReplyThread(TopicDetailActivity activity, String topicId, int page, boolean lzOnly) {
		super();
		this.pageSize = 20;
		this.activity = activity;
		this.page = page;
		this.firstId = 0L;
		this.lastId = 0L;
		this.topicId = topicId;
		this.lzOnly = lzOnly;
		// Only one loading indicator is shown: while the detail loading dialog is still up, no
		// progress dialog is added.
		if (this.activity.mDialog == null)
			this.activity.mProgressDialog = DialogHelper.showProgressDialog(this.activity, this.activity.getString(R.string.loading));
	}

	public final void run() {
		
		// lzOnly chooses GetLZTopicReply; both requests take the same arguments in the same order.
		if (lzOnly) {
			GetLZTopicReply getLZTopicReply = new GetLZTopicReply(this.activity.mUser.getUid(), this.activity.mUser.getToken(), this.topicId,
					this.pageSize, this.page, this.firstId, this.lastId);
			result = getLZTopicReply.getConnect();
		} else {
			GetTopicReply getTopicReply = new GetTopicReply(this.activity.mUser.getUid(), this.activity.mUser.getToken(), this.topicId,
					this.pageSize, this.page, this.firstId, this.lastId);
			result = getTopicReply.getConnect();
		}
		handler.post(new ReplyListLoadRunnable(this));
	}

}
