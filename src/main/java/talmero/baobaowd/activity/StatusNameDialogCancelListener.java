/*
 * Cancels the given dialog on click without touching mNickName or the name label.
 */
package talmero.baobaowd.activity;

import android.app.Dialog;
import android.view.View;

final class StatusNameDialogCancelListener implements View.OnClickListener {

	private final StatusActivity activity;
	private final Dialog dialog;

	StatusNameDialogCancelListener(StatusActivity activity, Dialog dialog) {
		super();
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.cancel();
	}
}
