/*
 * UI-thread completion of a follow-list load. On code "0" it parses the followers and passes them
 * to refreshFollowList, where seqId 0 means a full reload and any other value an append. It also
 * passes them to noDataStatus.
 */
package talmero.baobaowd.activity;

import talmero.baobaowd.gson.GsonHelper;

final class LetterFriendsLoadFinishRunnable implements Runnable {
	final LetterFriendsLoadThread loadThread;

	LetterFriendsLoadFinishRunnable(LetterFriendsLoadThread letterfriendsloadthread) {
		super();
		loadThread = letterfriendsloadthread;
	}

	public final void run() {
		if (loadThread.response != null
				&& loadThread.response.getCode().equals("0")) {
			loadThread.followers = GsonHelper.gsonToObj(loadThread.response.getResult(),
					new LetterFriendsFollowerListTypeToken(this));
			(loadThread.activity).refreshFollowList(
					loadThread.followers, loadThread.seqId == 0L);
			(loadThread.activity).noDataStatus(loadThread.followers);
		}
		// Whatever the result, this stops the matching indicator: refresh when seqId was 0,
		// load-more otherwise.
		if (loadThread.seqId == 0L)
			(loadThread.activity).mListView.onRefreshComplete();
		else
			(loadThread.activity).mListView.onLoadMoreComplete();
	}
}
