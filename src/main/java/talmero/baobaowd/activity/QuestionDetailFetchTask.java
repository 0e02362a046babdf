/*
 * Runs the question-detail request on its own thread, then hands control back through a Handler
 * bound to the thread that constructed the task. There, QuestionLoadRunnable reads the result
 * field.
 */
package talmero.baobaowd.activity;

import android.os.Handler;

import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.GetQuestionDetail;

/**
 * Fetches the question detail off the UI thread; QuestionLoadRunnable applies the result on the
 * thread that built this task.
 */
final class QuestionDetailFetchTask extends Thread {
	final QuestionDetailActivity activity;
	final String questionId;
	ResultDTO result;
	private Handler handler = new Handler();

	QuestionDetailFetchTask(QuestionDetailActivity activity, String questionId) {
		this.activity = activity;
		this.questionId = questionId;
	}

	@Override
	public final void run() {
		// result is assigned before the post, so the runnable posted next always sees the value
		// fetched here.
		result = new GetQuestionDetail(activity.mUser.getUid(), activity.mUser.getToken(), questionId).getConnect();
		handler.post(new QuestionLoadRunnable(this));
	}
}
