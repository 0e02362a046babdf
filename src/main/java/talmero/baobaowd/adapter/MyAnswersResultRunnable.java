/*
 * Applies a finished answers request. On code "0" it parses the JSON with the token that matches
 * the helper's mType. It passes the items to refreshList with the matching list, adapter and
 * refresh flag, then updates the no-data state.
 */
package talmero.baobaowd.adapter;

import talmero.baobaowd.data.AcceptedAnswer;
import talmero.baobaowd.data.Answer;
import talmero.baobaowd.gson.GsonHelper;

import java.util.List;

final class MyAnswersResultRunnable implements Runnable {
	final MyAnswersLoadThread thread;

	MyAnswersResultRunnable(MyAnswersLoadThread thread) {
		this.thread = thread;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public final void run() {
		if (thread.result != null && thread.result.getCode().equals("0")) {
			if (thread.helper.mType == 1) {
				List<Answer> answers = GsonHelper.gsonToObj(
						thread.result.getResult(),
						new MyAnswersListToken(this));
				thread.helper.refreshList(answers,
						thread.helper.mMyAnswersList,
						thread.helper.mMyAnswersAdapter, thread.refresh);
				thread.helper.noDataStatus(answers);
			} else if (thread.helper.mType == 2) {
				List<AcceptedAnswer> myBestAnswers = GsonHelper.gsonToObj(
						thread.result.getResult(),
						new MyBestAnswersListToken(this));
				thread.helper.refreshList(myBestAnswers,
						thread.helper.mMyBestAnswersList,
						thread.helper.mMyBestAnswerAdapter, thread.refresh);
				thread.helper.noDataStatus(myBestAnswers);
			}
		}
		// The indicator is closed whether the request succeeded or failed. The refresh flag
		// decides whether refresh or load-more is ended.
		if (thread.refresh) {
			thread.helper.mListView.onRefreshComplete();
		} else {
			thread.helper.mListView.onLoadMoreComplete();
		}
	}
}
