/*
 * Runs on the handler's thread after AnswerLoadThread finishes its request. If the result code is
 * "0", it parses the answer list, stores the highest sequence id on the question, and saves the
 * question and answers locally. In every case it then refreshes the activity's answer list,
 * scrolls the refresh layout back and clears the loading flag.
 */
package talmero.baobaowd.defineview;

import talmero.baobaowd.activity.QuestionDetailActivity;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.util.AnswerHelper;
import talmero.baobaowd.util.QuestionHelper;

final class AnswerLoadRunnable implements Runnable {
	final AnswerLoadThread loader;

	AnswerLoadRunnable(AnswerLoadThread answerloadthread) {
		loader = answerloadthread;
	}

	public final void run() {
		if (loader.result != null && loader.result.getCode().equals("0")) {
			loader.answers = GsonHelper.gsonToObj(
					loader.result.getResult(), new AnswerListTypeToken(this));
			if (loader.answers != null && loader.answers.size() > 0) {
				// The view's context must be a QuestionDetailActivity, or this cast throws
				// ClassCastException.
				long maxSeqId = ((QuestionDetailActivity) loader.view.mContext)
						.getMaxAnswerSeqId(loader.answers);
				// A zero maximum is not stored, so the question keeps its previous value.
				if (maxSeqId != 0L) {
					loader.question.setMaxSeqId(maxSeqId);
				}
				QuestionHelper.updateQuestion(loader.view.mContext,
						loader.question);
				AnswerHelper.addAnswerList(loader.view.mContext,
						loader.answers, loader.question.getQuestionId());
			}
		}
		((QuestionDetailActivity) loader.view.mContext).refreshMyAnswerList();
		// Scrolls from newY + layout height back by the layout height over 800 ms. For example,
		// newY 0 and height 120 animate y from 120 to 0.
		loader.view.mScroller.startScroll(0, loader.view.newY
				+ loader.view.mPdRefreshLayoutHeight, 0,
				-loader.view.mPdRefreshLayoutHeight, 800);

		loader.view.invalidate();
		// This runs even when the request failed, so the view never stays stuck in the loading
		// state.
		loader.view.isLoading = false;
	}
}
