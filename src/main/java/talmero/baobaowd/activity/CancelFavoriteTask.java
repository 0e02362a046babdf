/*
 * Sends the cancel request on this thread and applies the result on the thread that created the
 * task, because the no-argument Handler binds to that thread's looper. The task must therefore be
 * created on the UI thread.
 */
package talmero.baobaowd.activity;

import android.os.Handler;
import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.data.Question;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.CancelFavQuestion;
import talmero.baobaowd.util.BroadCastHelper;
import talmero.baobaowd.util.QuestionHelper;

/**
 * 取消收藏问题：服务器确认后才改本地标记，保存并广播（refresh/19）
 */
final class CancelFavoriteTask extends Thread {
	final QuestionDetailActivity activity;
	final Question question;
	ResultDTO result;
	private Handler handler = new Handler();

	CancelFavoriteTask(QuestionDetailActivity activity, Question question) {
		this.activity = activity;
		this.question = question;
	}

	@Override
	public final void run() {
		result = new CancelFavQuestion(activity.mUser.getUid(), activity.mUser.getToken(), question.getQuestionId()).postConnect();
		handler.post(new Runnable() {

			@Override
			public void run() {
				// Only code "0" clears the flag. A null result or any other code leaves the
				// question marked as a favourite and shows the failure toast.
				if (result != null && "0".equals(result.getCode())) {
					question.setIsFav((byte) 0);
					QuestionHelper.updateQuestion(activity, question);
					BroadCastHelper.sendFavQuestionBroadcast(activity, question);
					Toast.makeText(activity, activity.getString(R.string.cancel_fav_topic_success), Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(activity, activity.getString(R.string.cancel_fav_topic_failed), Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
}
