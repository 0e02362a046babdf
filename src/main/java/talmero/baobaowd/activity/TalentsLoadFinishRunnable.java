/*
 * Handles a finished TalentsLoadThread on the Handler's thread: it parses and shows talents on
 * success and always ends the list's pull state.
 */
package talmero.baobaowd.activity;

import talmero.baobaowd.gson.GsonHelper;

/**
 * 结束加载时候线程
 * 
 */
final class TalentsLoadFinishRunnable implements Runnable {

	@Override
	public void run() {
		if (owner.response != null && owner.response.getCode().equals("0")) {
			owner.talents = GsonHelper.gsonToObj(owner.response.getResult(), new TalentListTypeToken(this));
			if (owner.lastSeqId == 0) {
				// Mode 0 is passed for a fresh load with lastSeqId 0, and mode 1 for a following
				// page.
				owner.activity.refreshTalentList(owner.talents, (byte) 0);
			} else {
				owner.activity.refreshTalentList(owner.talents, (byte) 1);
			}
			owner.activity.refreshLoadMore(owner.talents);
		}
		// Runs whether or not the request succeeded, so the refresh or load-more indicator always
		// stops.
		if (owner.lastSeqId == 0) {
			owner.activity.mListView.onRefreshComplete();
		} else {
			owner.activity.mListView.onLoadMoreComplete();
		}
	}

	/**
	 * 结束加载获取荐人响应
	 * @param aTalentsLoadThread 获取荐人线程
	 */
	TalentsLoadFinishRunnable(TalentsLoadThread aTalentsLoadThread) {
		owner = aTalentsLoadThread;
	}

	final TalentsLoadThread owner;
}
