/*
 * Handles the question detail response on the Handler's thread. On code "0" it parses the
 * question, syncs its comment count with the locally stored copy or stores it fresh, and
 * broadcasts a main-screen refresh. It then redraws the detail and requests the answer list, so
 * answers load only after the question itself succeeded. On any other result it cancels the
 * loading dialog, and the success path leaves mDialog alone.
 */
package talmero.baobaowd.activity;

import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.data.Question;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.util.BroadCastHelper;
import talmero.baobaowd.util.QuestionHelper;

final class QuestionLoadRunnable implements Runnable {
	final QuestionDetailFetchTask loadThread;

	QuestionLoadRunnable(QuestionDetailFetchTask loadThread) {
		this.loadThread = loadThread;
	}

	public final void run() {
		if ((this.loadThread.result != null)
				&& (this.loadThread.result.getCode().equals("0"))) {
			this.loadThread.activity.mQuestion = GsonHelper.gsonToObj(
					this.loadThread.result.getResult(), Question.class);
			// The uid is copied from the nested user onto the question before it is stored or
			// shown.
			this.loadThread.activity.mQuestion
					.setUid(this.loadThread.activity.mQuestion.getUser()
							.getUid());
			Question savedQuestion = QuestionHelper.getQuestionByQuestionId(
					this.loadThread.activity, this.loadThread.questionId);
			if (savedQuestion != null) {
				// Any comment clears the stored question's race flag. The stored count is then
				// overwritten with the server's count, not incremented.
				if (this.loadThread.activity.mQuestion.getCommentCount() > 0)
					savedQuestion.setIsRace((byte) 0);
				savedQuestion.setCommentCount(this.loadThread.activity.mQuestion
						.getCommentCount());
				QuestionHelper.updateQuestion(this.loadThread.activity,
						savedQuestion);
			} else {
				QuestionHelper.addQuestion(this.loadThread.activity,
						this.loadThread.activity.mQuestion);
			}
			BroadCastHelper.sendRefreshMainBroadcast(
					this.loadThread.activity, (byte) 2);
			this.loadThread.activity
					.refreshQuestionDetail(this.loadThread.activity.mQuestion);
			this.loadThread.activity.getNetAnswerList();
		} else if ((this.loadThread.result != null)
				&& (this.loadThread.result.getCode().equals("-1006"))) {
			Toast.makeText(this.loadThread.activity,
					this.loadThread.activity.getString(R.string.tip_cheat), Toast.LENGTH_SHORT)
					.show();
			if (this.loadThread.activity.mDialog != null) {
				this.loadThread.activity.mDialog.cancel();
				this.loadThread.activity.mDialog = null;
			}
		} else {
			if (this.loadThread.activity.mDialog != null) {
				this.loadThread.activity.mDialog.cancel();
				this.loadThread.activity.mDialog = null;
			}
		}
	}
}
