/*
 * Sends an adopt request for one answer off the main thread and hands the result to
 * AdoptAnswerResultRunnable. The Handler is created during construction, so the result is posted
 * to the constructing thread's Looper. The view passed in stays disabled until that runnable runs.
 */
package talmero.baobaowd.activity;

import android.os.Handler;
import android.view.View;

import talmero.baobaowd.data.Answer;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.SendAdopt;

final class AdoptAnswerThread extends Thread {
	Answer answer;
	QuestionDetailActivity activity;
	ResultDTO result;
	View view;
	private Handler handler = new Handler();

	public AdoptAnswerThread(QuestionDetailActivity activity, View view,
			Answer answer) {
		super();
		this.activity = activity;
		this.answer = answer;
		this.view = view;
		view.setEnabled(false);
	}

	@Override
	public void run() {
		SendAdopt task = new SendAdopt(activity.mUser.getUid(),
				activity.mUser.getToken(), answer.getAnswerId());
		result = task.postConnect();
		handler.post(new AdoptAnswerResultRunnable(this));
	}
}
