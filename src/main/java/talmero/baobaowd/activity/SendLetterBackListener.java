/*
 * Back button handler for the letter screen, which finishes the activity.
 */
package talmero.baobaowd.activity;

import android.view.View;

/**
 * 返回事件处理
 *
 */
final class SendLetterBackListener implements View.OnClickListener {
    final SendLetterActivity activity;

	SendLetterBackListener(SendLetterActivity activity) {
        this.activity = activity;
    }

	@Override
	public final void onClick(View arg0) {
		activity.finish();
	}
}
