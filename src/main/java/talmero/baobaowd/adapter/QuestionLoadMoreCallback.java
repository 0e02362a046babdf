/*
 * Appends the next batch of questions on the handler thread. On a "0" code it parses them into the
 * task, merges them with the refresh flag false and updates the empty state; the load-more spinner
 * stops either way.
 */
package talmero.baobaowd.adapter;

import talmero.baobaowd.gson.GsonHelper;

final class QuestionLoadMoreCallback implements Runnable {

	final QuestionLoadMoreThread task;

	QuestionLoadMoreCallback(QuestionLoadMoreThread task) {

		this.task = task;
	}

	public final void run() {

		if (task.result != null && task.result.getCode().equals("0")) {

			task.questions = GsonHelper.gsonToObj(task.result.getResult(),
					new QuestionLoadMoreTypeToken(this));
			QuestionsPagerViewHelper.refreshQuestionList(task.questions,
					task.helper.mList, task.helper.mQuestionAdapter, false);
			task.helper.noDataStatus(task.questions);
		}

		task.helper.mListView.onLoadMoreComplete();
	}
}
