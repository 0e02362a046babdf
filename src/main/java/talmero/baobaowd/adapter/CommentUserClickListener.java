/*
 * Click handler that opens the person center screen for the user attached to the answer shown in a
 * comment row.
 */
package talmero.baobaowd.adapter;

import android.view.View;

import talmero.baobaowd.data.Answer;
import talmero.baobaowd.util.UserHelper;

final class CommentUserClickListener implements View.OnClickListener {
	private final Answer answer;
	final CommentAdapter adapter;


	CommentUserClickListener(CommentAdapter adapter,
			Answer _answer) {
		this.adapter = adapter;
		answer = _answer;
	}

	public final void onClick(View v) {
		UserHelper.goPersonCenterActivity(this.adapter.mContext, answer.getUser());
	}

}
