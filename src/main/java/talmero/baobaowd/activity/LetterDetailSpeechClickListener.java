/*
 * Opens ToastHelper's speech dialog for the message edit text, passing null as the third argument.
 */
package talmero.baobaowd.activity;

import android.view.View;

import talmero.baobaowd.util.ToastHelper;

final class LetterDetailSpeechClickListener implements View.OnClickListener {
	final LetterDetailActivity activity;

	LetterDetailSpeechClickListener(LetterDetailActivity letterdetailactivity) {
		super();
		activity = letterdetailactivity;
	}

	public final void onClick(View view) {
		ToastHelper.showSpeechDialog(activity, activity.mEditText, null);
	}
}
