/*
 * Calls GetFeeds on a worker thread with the user's credentials, page 0 and the given maxSeqId.
 * FeedsResultTask then applies the reply, treating 0 as a refresh and any other value as
 * load-more.
 */
package talmero.baobaowd.adapter;

import android.os.Handler;

import talmero.baobaowd.data.Feed;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.GetFeeds;

import java.util.List;

class FeedsLoadThread extends Thread {
	ResultDTO result;
	final KindNewsPagerViewHelper helper;
	private Handler handler = new Handler();

	/**
	 * Never reassigned, so every request sends page 0 and paging rests on maxSeqId alone.
	 */
	private int page = 0;
	long maxSeqId;
	
	/**
	 * Filled in by FeedsResultTask, not by this thread.
	 */
	List<Feed> feeds;

	public FeedsLoadThread(KindNewsPagerViewHelper helper, long maxSeqId) {
		super();
		this.helper = helper;
		this.maxSeqId = maxSeqId;
	}

	@Override
	public void run() {

		GetFeeds get = new GetFeeds(helper.mUser.getUid(), helper.mUser
				.getToken(), page, maxSeqId);
		result = get.getConnect();
		handler.post(new FeedsResultTask(this));
	}

}
