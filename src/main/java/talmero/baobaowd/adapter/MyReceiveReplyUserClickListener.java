/*
 * Opens the personal center screen for the author of the clicked reply. The user is read from the
 * answer at click time, not when the listener is built.
 */
package talmero.baobaowd.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import talmero.baobaowd.data.Answer;
import talmero.baobaowd.util.UserHelper;

final class MyReceiveReplyUserClickListener implements OnClickListener {
	private final Answer answer;
	final MyReceiveReplyAdapter adapter;
	
	MyReceiveReplyUserClickListener(MyReceiveReplyAdapter adapter, Answer answer) {
		this.adapter = adapter;
		this.answer = answer;
	}

	@Override
	public final void onClick(View v) {
		UserHelper.goPersonCenterActivity(adapter.mContext, answer.getUser());
	}
}
