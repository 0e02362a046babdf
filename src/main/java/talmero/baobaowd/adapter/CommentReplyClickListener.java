/*
 * Click handler for a comment's reply button that passes the answer, the clicked view and the row
 * position to the hosting question detail screen.
 */
package talmero.baobaowd.adapter;

import android.view.View;

import talmero.baobaowd.activity.QuestionDetailActivity;
import talmero.baobaowd.data.Answer;

final class CommentReplyClickListener implements View.OnClickListener {
	private final Answer answer;
	final CommentAdapter adapter;
	private final int position;

	CommentReplyClickListener(CommentAdapter adapter,
			Answer _answer, int _position) {
		this.adapter = adapter;
		answer = _answer;
		position = _position;
	}

	public final void onClick(View v) {
		// The adapter's context must be that activity, or this cast throws ClassCastException.
		QuestionDetailActivity activity = (QuestionDetailActivity) adapter.mContext;
		activity.replyAnswer(answer, v, position);
	}

}
