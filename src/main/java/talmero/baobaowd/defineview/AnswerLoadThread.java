/*
 * Fetches a question's answers off the main thread and hands the result to AnswerLoadRunnable for
 * the UI work. The constructor reads the current question from the view's QuestionDetailActivity.
 * run() performs the blocking request with the given minimum sequence id and posts the runnable
 * through a Handler bound to the constructing thread.
 */
package talmero.baobaowd.defineview;

import android.os.Handler;

import talmero.baobaowd.activity.QuestionDetailActivity;
import talmero.baobaowd.data.Answer;
import talmero.baobaowd.data.Question;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.GetQuestionAnswers;

import java.util.List;

final class AnswerLoadThread extends Thread {

	List<Answer> answers;
	/**
	 * The Handler is built during construction, so it binds to the constructing thread's Looper.
	 * The thread therefore has to be created on the UI thread for the posted runnable to touch
	 * views.
	 */
	private Handler handler = new Handler();
	private int offset = 0;
	private int limit = 0;
	private long minSeqId, maxSeqId;
	ResultDTO result;
	Question question = null;
	final QuestionDetailPullUpRefreshView view;

	public AnswerLoadThread(QuestionDetailPullUpRefreshView questiondetailpullrefreshview, long minSeq) {
		super();
		view=questiondetailpullrefreshview;
		minSeqId = minSeq;
		maxSeqId = 0L;
		question = ((QuestionDetailActivity)questiondetailpullrefreshview.mContext).getQuestion();
	}

	public final void run() {
		// Offset, limit and maxSeqId stay 0 here; only minSeqId varies from one load to the next.
		GetQuestionAnswers answers = new GetQuestionAnswers(
				view.mUser.getUid(), view.mUser.getToken(),
				question.getQuestionId(), offset, limit, minSeqId,
				maxSeqId);
		result = answers.getConnect();
		handler.post(new AnswerLoadRunnable(this));
	}
}
