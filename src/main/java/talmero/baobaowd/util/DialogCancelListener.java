/*
 * Cancels the given dialog on click, which also fires any cancel listener registered on that
 * dialog.
 */
package talmero.baobaowd.util;

import android.app.Dialog;
import android.view.View;

final class DialogCancelListener implements View.OnClickListener {

	private final Dialog dialog;

	DialogCancelListener(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		dialog.cancel();
	}
}
