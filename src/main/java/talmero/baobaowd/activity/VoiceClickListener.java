/*
 * Handles the voice-answer button on the question detail screen. Guests are routed to UserHelper's
 * guest flow instead. Signed-in users get the draft saved first, so the typed text is stored
 * before the speech dialog writes into mEditText.
 */
package talmero.baobaowd.activity;

import android.view.View;

import talmero.baobaowd.util.ToastHelper;
import talmero.baobaowd.util.UserHelper;

/**
 * 语音回答：guest-gated; saves the draft, then opens the speech dialog that writes into the answer
 * box.
 */
final class VoiceClickListener implements View.OnClickListener {
	final QuestionDetailActivity activity;

	VoiceClickListener(QuestionDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (UserHelper.isGusetUser(activity)) {
			UserHelper.gusestUserGo(activity);
		} else {
			activity.saveDrafts();
			ToastHelper.showSpeechDialog(activity, activity.mEditText, null);
		}
	}
}
