/*
 * Cancels the given dialog on click and changes nothing else, so the earlier baby-gender choice
 * stays.
 */
package talmero.baobaowd.activity;

import android.app.Dialog;
import android.view.View;

final class StatusBabySexDialogCancelListener implements View.OnClickListener {

	private final StatusActivity activity;
	private final Dialog dialog;

	StatusBabySexDialogCancelListener(StatusActivity activity, Dialog dialog) {
		super();
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.cancel();	
	}
}
