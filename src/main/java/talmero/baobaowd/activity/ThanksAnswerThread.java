/*
 * Sends a thanks for one answer in the background using the activity user's uid and token. It then
 * posts the result to ThanksAnswerResultRunnable through a Handler created on the constructing
 * thread.
 */
package talmero.baobaowd.activity;

import android.os.Handler;

import talmero.baobaowd.data.Answer;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.SendThanks;

final class ThanksAnswerThread extends Thread {
	Answer answer;
	QuestionDetailActivity activity;
	ResultDTO result;
	private Handler handler = new Handler();

	public ThanksAnswerThread(QuestionDetailActivity activity, Answer answer) {
		super();
		this.activity = activity;
		this.answer = answer;
	}

	@Override
	public void run() {
		SendThanks task = new SendThanks(activity.mUser.getUid(),
				activity.mUser.getToken(), answer.getAnswerId());
		result = task.postConnect();
		handler.post(new ThanksAnswerResultRunnable(this));
	}
}
