/*
 * Runs on the UI thread after FansLoadThread finishes. On code "0" it parses the followers with
 * FollowerListType and refreshes the list. A seqId of 0 passes true, meaning a fresh first page,
 * and any other seqId passes false. It then updates the empty-state view.
 */
package talmero.baobaowd.activity;

import talmero.baobaowd.gson.GsonHelper;

final class FansLoadCallback implements Runnable {
	FansLoadThread loadThread;

	FansLoadCallback(FansLoadThread loadThread) {
		this.loadThread = loadThread;
	}
	
	
	@Override
	public void run() {
		if (loadThread.response != null
				&& loadThread.response.getCode().equals("0")) {
			loadThread.fans = GsonHelper.gsonToObj(loadThread.response.getResult(),
					new FollowerListType(this));
			
			if (loadThread.seqId == 0)
				loadThread.activity.refreshFollowList(loadThread.fans, true);
			else
				loadThread.activity.refreshFollowList(loadThread.fans, false);	
			
			loadThread.activity.noDataStatus(loadThread.fans);
		}
		
		// Reached on failure too, so the matching refresh or load-more indicator always stops.
		if (loadThread.seqId == 0)
			loadThread.activity.mListView.onRefreshComplete();
		else
			loadThread.activity.mListView.onLoadMoreComplete();
	}
}
