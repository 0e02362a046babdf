/*
 * Sends a reply post on a worker thread. run() serializes the Post to JSON with the shared Gson
 * instance and posts it with the user's uid and token. It keeps the result and passes this object
 * to PostReplyResultRunnable through a Handler.
 */
package talmero.baobaowd.activity;

import android.os.Handler;

import talmero.baobaowd.data.Post;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.gson.GsonFactory;
import talmero.baobaowd.serverinterface.CreatePostReply;

final class PostReplyThread extends Thread {
	final TopicDetailActivity activity;

	public PostReplyThread(TopicDetailActivity activity, Post post) {
		this.activity = activity;
		this.post = post;
	}

	ResultDTO result;
	Post post;
	/**
	 * The Handler is created during construction, so the result runs on the constructing thread's
	 * Looper and not on this worker.
	 */
	private Handler handler = new Handler();

	@Override
	public final void run() {
		CreatePostReply createPostReply = new CreatePostReply(
				activity.mUser.getUid(), activity.mUser.getToken(),
				GsonFactory.getGsonInstance().toJson(post));
		result = createPostReply.postConnect();
		handler.post(new PostReplyResultRunnable(this));
	}
}
