/*
 * Click handler that hands the back press to QuestionDetailActivity.back.
 */
package talmero.baobaowd.activity;

import android.view.View;

/**
 * Back button of the question detail: saves the reply draft, then closes.
 */
final class QuestionDetailBackClickListener implements View.OnClickListener {
	final QuestionDetailActivity activity;

	QuestionDetailBackClickListener(QuestionDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.back();
	}
}
