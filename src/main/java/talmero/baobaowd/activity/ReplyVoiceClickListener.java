/*
 * Click handler for the reply screen's voice button; it works directly on ReplyActivity's
 * saveDrafts and mEditText, so the activity's views must already be found.
 */
package talmero.baobaowd.activity;

import android.view.View;

import talmero.baobaowd.util.ToastHelper;

/**
 * 语音：saves the draft, then opens the speech dialog that writes into the reply box.
 */
final class ReplyVoiceClickListener implements View.OnClickListener {
	final ReplyActivity activity;

	ReplyVoiceClickListener(ReplyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.saveDrafts();
		ToastHelper.showSpeechDialog(activity, activity.mEditText, null);
	}
}
