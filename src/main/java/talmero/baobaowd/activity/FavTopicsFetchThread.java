/*
 * Fetches favourite topics for TopicFavsActivity on a worker thread, then posts
 * FavTopicsResultRunnable through a Handler. A refresh passes a maxSeqId of 0; load-more passes
 * the activity's getMaxSeqId. The refresh flag tells the result runnable which completion call the
 * list needs.
 */
package talmero.baobaowd.activity;

import android.os.Handler;

import talmero.baobaowd.data.Topic;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.GetFavTopics;

import java.util.List;

final class FavTopicsFetchThread extends Thread {
	final TopicFavsActivity activity;

	public FavTopicsFetchThread(TopicFavsActivity activity, long maxSeqId,
			boolean refresh) {
		this.activity = activity;
		this.maxSeqId = maxSeqId;
		this.refresh = refresh;
	}

	/**
	 * pageIndex, pageSize and startSeqId are always sent as 0, so maxSeqId is the only paging
	 * value that varies.
	 */
	private int pageIndex = 0;
	private int pageSize = 0;
	private long startSeqId = 0;
	private long maxSeqId;
	ResultDTO result;
	boolean refresh;
	List<Topic> topics;
	private Handler handler = new Handler();

	@Override
	public final void run() {
		// The requester's uid and token are sent together with the uid of mOtherUser, the user
		// being queried.
		GetFavTopics favTopics = new GetFavTopics(
				activity.mUser.getUid(),
				activity.mUser.getToken(),
				activity.mOtherUser.getUid(),
				pageIndex,
				pageSize,
				startSeqId,
				maxSeqId);
		result = favTopics.getConnect();

		handler.post(new FavTopicsResultRunnable(this));
	}
}
