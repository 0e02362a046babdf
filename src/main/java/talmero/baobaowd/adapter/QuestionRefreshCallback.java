/*
 * Applies refreshed questions on the handler thread, merging them with the refresh flag true and
 * updating the empty state. The refresh spinner stops whether or not the request succeeded.
 */
package talmero.baobaowd.adapter;

import talmero.baobaowd.activity.QuestionActivity;
import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.util.BroadCastHelper;

final class QuestionRefreshCallback implements Runnable {

	final QuestionRefreshThread task;

	QuestionRefreshCallback(QuestionRefreshThread task) {

		this.task = task;
	}

	public final void run() {

		if (task.result != null && task.result.getCode().equals("0")) {

			task.questions = GsonHelper.gsonToObj(task.result.getResult(),
					new QuestionRefreshTypeToken(this));
			QuestionsPagerViewHelper.refreshQuestionList(task.questions,
					task.helper.mList, task.helper.mQuestionAdapter, true);

			// Only type 1 records its max sequence id, resets the stored new-question count to 0,
			// updates the activity's dot and broadcasts; mContext must be a QuestionActivity here
			// or the cast throws.
			if (task.type == 1) {

				task.helper.setMaxSeqId(task.questions, task.helper.mContext);
				LightDBHelper.setNewQuestionCount(task.helper.mContext, 0);
				((QuestionActivity) task.helper.mContext)
						.changeDotIvStatus();
				BroadCastHelper.sendRefreshMainBroadcast(
						task.helper.mContext,
						(byte) 8);
			}

			task.helper.noDataStatus(task.questions);
		}

		task.helper.mListView.onRefreshComplete();
	}
}
