/*
 * Dismisses the dialog passed in at construction, starting neither camera nor gallery, so the
 * current background stays unchanged.
 */
package talmero.baobaowd.activity;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the change-background dialog.
 */
final class ChangeBgCancelClickListener implements View.OnClickListener {
	final PersonCenterActivity activity;
	private final Dialog dialog;

	ChangeBgCancelClickListener(PersonCenterActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.cancel();
	}
}
