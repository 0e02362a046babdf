/*
 * Click handler that cancels the dialog passed to its constructor whenever the view it is attached
 * to is tapped.
 */
package talmero.baobaowd.fragment;

import android.app.Dialog;
import android.view.View;

final class CancelDialogListener implements View.OnClickListener {
	final PersonCenterFragment fragment;
	private final Dialog dialog;
	
	CancelDialogListener(final PersonCenterFragment fragment, final Dialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(final View v) {
		dialog.cancel();
	}
}
