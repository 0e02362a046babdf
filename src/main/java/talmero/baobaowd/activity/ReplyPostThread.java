/*
 * Sends a reply Post to the server off the UI thread and hands the ResultDTO to
 * ReplyPostResultRunnable.
 */
package talmero.baobaowd.activity;

import android.os.Handler;

import talmero.baobaowd.data.Post;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.gson.GsonFactory;
import talmero.baobaowd.serverinterface.CreatePostReply;

/**
 * 发表回复
 *
 */
final class ReplyPostThread extends Thread {
    final ReplyTopicActivity activity;
	/**
	 * The handler is created when the thread object is built, so it is bound to the looper of the
	 * constructing thread, and the result runnable runs there.
	 */
	private Handler handler = new Handler();

    ResultDTO result;

	Post post;
	
	public ReplyPostThread(ReplyTopicActivity activity, Post post) {
        this.activity = activity;
        this.post = post;
	}
	
	public final void run() {
        // The Post is serialized with the shared Gson instance and sent with the activity user's
        // uid and token.
        result = new CreatePostReply(activity.mUser.getUid(), activity.mUser.getToken(), GsonFactory.getGsonInstance().toJson(post)).postConnect();
		handler.post(new ReplyPostResultRunnable(this));
	}

}
