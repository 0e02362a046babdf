/*
 * Opens the speech input dialog, which fills the letter text field. Unlike the reply screen, it
 * saves no draft first.
 */
package talmero.baobaowd.activity;

import android.view.View;

import talmero.baobaowd.util.ToastHelper;

/**
 * 语音
 *
 */
final class SendLetterSpeechClickListener implements View.OnClickListener {
    final SendLetterActivity activity;

	SendLetterSpeechClickListener(SendLetterActivity activity) {
        this.activity = activity;
    }

	@Override
	public final void onClick(View v) {
		ToastHelper.showSpeechDialog(activity, activity.mEditText, null);
	}
}
