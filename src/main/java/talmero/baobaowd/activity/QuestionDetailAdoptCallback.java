/*
 * Adopt-dialog callback that starts an AdoptAnswerThread with the screen, the answer and the
 * clicked view.
 */
package talmero.baobaowd.activity;

import android.view.View;

import talmero.baobaowd.data.Answer;
import talmero.baobaowd.interfaces.AdoptCallBack;

/**
 * Confirm button of the adopt dialog on the question detail: adopts the answer; the adopt button
 * stays disabled until the result arrives.
 */
final class QuestionDetailAdoptCallback implements AdoptCallBack {
	final QuestionDetailActivity activity;
	private final Answer answer;
	private final View view;

	QuestionDetailAdoptCallback(QuestionDetailActivity activity, Answer answer, View view) {
		this.activity = activity;
		this.answer = answer;
		this.view = view;
	}

	@Override
	public void adopt() {
		// Runs in the background so the adopt request stays off the UI thread.
		new AdoptAnswerThread(activity, view, answer).start();
	}
}
