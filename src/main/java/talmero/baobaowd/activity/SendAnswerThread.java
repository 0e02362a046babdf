/*
 * Posts a new answer in the background. The answer is serialized to JSON with the shared Gson
 * instance and sent with the activity user's uid and token. The result goes to
 * SendAnswerResultRunnable through a Handler bound to the constructing thread.
 */
package talmero.baobaowd.activity;

import android.os.Handler;

import talmero.baobaowd.data.Answer;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.gson.GsonFactory;
import talmero.baobaowd.serverinterface.SendAnswer;

final class SendAnswerThread extends Thread {
	Answer answer;
	QuestionDetailActivity activity;
	ResultDTO result;
	private Handler handler = new Handler();

	public SendAnswerThread(QuestionDetailActivity activity, Answer answer) {
		super();
		this.activity = activity;
		this.answer = answer;
	}

	@Override
	public void run() {
		SendAnswer task = new SendAnswer(activity.mUser.getUid(),
				activity.mUser.getToken(), GsonFactory.getGsonInstance()
						.toJson(answer));
		result = task.postConnect();
		handler.post(new SendAnswerResultRunnable(this));
	}
}
