/*
 * Cancels the given dialog on click. It starts neither camera nor gallery and leaves mTempImgPath
 * as it was.
 */
package talmero.baobaowd.activity;

import android.app.Dialog;
import android.view.View;

final class StatusPhotoDialogCancelListener implements View.OnClickListener {

	private final StatusActivity activity;
	private final Dialog dialog;

	StatusPhotoDialogCancelListener(StatusActivity activity, Dialog dialog) {
		super();
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.cancel();
	}
}
