/*
 * Handles a favourite-topics response on the Handler's thread. On code "0" it parses the JSON list
 * into topics and updates the activity's list and its empty-state view.
 */
package talmero.baobaowd.activity;

import talmero.baobaowd.gson.GsonHelper;

final class FavTopicsResultRunnable implements Runnable {
	final FavTopicsFetchThread task;

	FavTopicsResultRunnable(FavTopicsFetchThread task) {
		this.task = task;
	}

	@Override
	public final void run() {
		if (task.result != null && task.result.getCode().equals("0")) {
			task.topics = GsonHelper.gsonToObj(task.result.getResult(),
					new TopicListTypeToken(this));
			task.activity.refreshTopicList(task.topics, task.refresh);
			task.activity.noDataStatus(task.topics);
		}
		// The refresh or load-more state is completed whatever the result, so a failed request
		// still stops the indicator.
		if (task.refresh) {
			task.activity.mListView.onRefreshComplete();
		} else {
			task.activity.mListView.onLoadMoreComplete();
		}

	}
}
