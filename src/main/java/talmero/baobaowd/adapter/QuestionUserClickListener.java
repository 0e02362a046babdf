/*
 * Opens the personal center of the user who posted the question bound to this row.
 */
package talmero.baobaowd.adapter;

import android.view.View;

import talmero.baobaowd.data.Question;
import talmero.baobaowd.util.UserHelper;

final class QuestionUserClickListener implements View.OnClickListener {

	private final Question question;
	final QuestionAdapter adapter;

	QuestionUserClickListener(QuestionAdapter adapter, Question question) {

		this.adapter = adapter;
		this.question = question;
	}

	public final void onClick(View v) {

		UserHelper.goPersonCenterActivity(adapter.mContext, question.getUser());
	}
}
