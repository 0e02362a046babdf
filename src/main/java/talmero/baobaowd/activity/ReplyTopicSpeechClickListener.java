/*
 * Opens the speech input dialog, which writes into the reply content field.
 */
package talmero.baobaowd.activity;

import android.view.View;

import talmero.baobaowd.util.ToastHelper;

/**
 * 语音
 *
 */
final class ReplyTopicSpeechClickListener implements View.OnClickListener {
    final ReplyTopicActivity activity;

	ReplyTopicSpeechClickListener(ReplyTopicActivity activity) {
        this.activity = activity;
    }

	@Override
	public final void onClick(View v) {
       // The current reply is saved as a draft before the dialog opens.
       activity.saveDrafts();
		ToastHelper.showSpeechDialog(activity, activity.mContentEditText, null);
	}
}
