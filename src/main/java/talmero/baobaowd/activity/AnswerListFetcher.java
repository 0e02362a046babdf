/*
 * Downloads every answer to the current question on this thread. Then, on the thread that created
 * it, it closes the loading dialog, stores the answers and the highest answer seqId, and redraws
 * the list. The list is redrawn even when the request fails, so it shows whatever is already
 * stored locally.
 */
package talmero.baobaowd.activity;

import android.os.Handler;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.data.Answer;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.serverinterface.GetQuestionAnswers;
import talmero.baobaowd.util.AnswerHelper;
import talmero.baobaowd.util.QuestionHelper;

import java.util.List;

/**
 * 网上拉取问题的所有回复：存入本地后由QuestionDetailActivity.refreshMyAnswerList重新显示
 */
final class AnswerListFetcher extends Thread {
	final QuestionDetailActivity activity;
	ResultDTO result;
	private Handler handler = new Handler();

	AnswerListFetcher(QuestionDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// 页大小、页码和序号都为0：取全部回复
		result = new GetQuestionAnswers(activity.mUser.getUid(), activity.mUser.getToken(),
				activity.mQuestion.getQuestionId(), 0, 0, 0L, 0L).getConnect();
		handler.post(new Runnable() {

			@Override
			public void run() {
				// The dialog is cleared in every outcome, so it never stays up after a failed
				// request.
				if (activity.mDialog != null) {
					activity.mDialog.cancel();
					activity.mDialog = null;
				}
				if (result != null && "0".equals(result.getCode())) {
					List<Answer> answers = GsonHelper.gsonToObj(result.getResult(), new TypeToken<List<Answer>>() {
					});
					if (answers != null && answers.size() > 0) {
						long maxSeqId = activity.getMaxAnswerSeqId(answers);
						// A highest seqId of 0 leaves the stored question unchanged, but the
						// answers are still saved.
						if (maxSeqId != 0L) {
							activity.mQuestion.setMaxSeqId(maxSeqId);
							QuestionHelper.updateQuestion(activity, activity.mQuestion);
						}
						AnswerHelper.addAnswerList(activity, answers, activity.mQuestion.getQuestionId());
					}
				}
				activity.refreshMyAnswerList();
			}
		});
	}
}
