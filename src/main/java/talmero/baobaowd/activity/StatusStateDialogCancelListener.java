/*
 * Cancels the given dialog on click, so mSataus and the visible layout stay as they were.
 */
package talmero.baobaowd.activity;

import android.app.Dialog;
import android.view.View;

final class StatusStateDialogCancelListener implements View.OnClickListener {

	private final StatusActivity activity;
	private final Dialog dialog;

	StatusStateDialogCancelListener(StatusActivity activity, Dialog dialog) {
		super();
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.cancel();
	}
}
