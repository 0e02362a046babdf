/*
 * Applies a favourite-questions response on the Handler's thread. On code "0" it parses the JSON
 * into a question list and passes that list, with isRefresh, to the activity.
 */
package talmero.baobaowd.activity;

import talmero.baobaowd.gson.GsonHelper;

final class FavQuestionsResultRunnable implements Runnable {
	final FavQuestionsThread thread;

	FavQuestionsResultRunnable(FavQuestionsThread thread) {
		this.thread = thread;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void run() {
		if (thread.result != null && thread.result.getCode().equals("0")) {
			thread.favQuestions = GsonHelper.gsonToObj(
					thread.result.getResult(),
					new FavQuestionsTypeToken(this));
			thread.activity.refreshQuestionList(thread.favQuestions,
					thread.isRefresh);
			thread.activity.noDataStatus(thread.favQuestions);
		}
		// One of the list indicators is always finished, even on a failed or null result, so it
		// never stays spinning. isRefresh picks which one.
		if (thread.isRefresh) {
			thread.activity.mListView.onRefreshComplete();
		} else {
			thread.activity.mListView.onLoadMoreComplete();
		}
	}
}
