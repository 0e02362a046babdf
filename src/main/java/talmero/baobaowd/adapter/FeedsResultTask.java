/*
 * Applies a feeds reply on the Handler's thread. It closes the progress dialog, replaces or
 * extends the feed on success, and then ends whichever list indicator started the load.
 */
package talmero.baobaowd.adapter;

import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.util.BroadCastHelper;
import talmero.baobaowd.util.FeedHelper;

final class FeedsResultTask implements Runnable {

	FeedsLoadThread thread;
	
    FeedsResultTask(FeedsLoadThread thread) {
        this.thread = thread;
    }

    public void run() {

    	if (thread.helper.mProgressDialog != null) {
    			thread.helper.mProgressDialog.cancel();
    	}
    	
		if (thread.result != null && thread.result.getCode().equals("0")) {

        	thread.feeds = GsonHelper.gsonToObj(thread.result.getResult(), new FeedListType(this));
        	
			// A maxSeqId of 0 marks a full refresh. The newest feed's id becomes the stored max
			// id, the new-feed count resets to 0 with a refresh broadcast, and the cached feeds
			// are replaced.
			if (thread.maxSeqId == 0) {
				
				if (thread.feeds != null && thread.feeds.size() > 0) {
					//第一次全量加载，初始化MaxSeqId为最新的一条
					LightDBHelper.setFeedMaxSeqId(thread.helper.mContext, thread.feeds.get(0).getFeedId());
				}
				
				LightDBHelper.setNewFeedCount(thread.helper.mContext, 0);
				BroadCastHelper.sendRefreshMainBroadcast(thread.helper.mContext, (byte) 8);
				
				// The cache is cleared before the fresh list is added, so the stored feeds match
				// what is shown.
				FeedHelper.deleteAll(thread.helper.mContext);
				
				thread.helper.refreshFeed(thread.feeds, true);
				FeedHelper.addFeedList(thread.helper.mContext, thread.feeds);
	    	} else {
	    		
	    		thread.helper.refreshFeed(thread.feeds, false);
	    	}

			thread.helper.refreshLoadMore(thread.feeds);
    	}


		// This runs even when the request failed, so the pull-to-refresh header or load-more
		// footer stops spinning either way.
		if (thread.maxSeqId == 0) {
			thread.helper.mListView.onRefreshComplete();
		} else {
			thread.helper.mListView.onLoadMoreComplete();
		}
		
    }
    

}
