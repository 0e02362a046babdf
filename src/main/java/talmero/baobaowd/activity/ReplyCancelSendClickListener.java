/*
 * Cancel button of the answer-reply screen. It holds no logic of its own, so any change to how the
 * screen is left belongs in back().
 */
package talmero.baobaowd.activity;

import android.view.View;

/**
 * 取消回复：leaves the screen through back(), which saves the draft first.
 */
final class ReplyCancelSendClickListener implements View.OnClickListener {
	final ReplyActivity activity;

	ReplyCancelSendClickListener(ReplyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.back();
	}
}
