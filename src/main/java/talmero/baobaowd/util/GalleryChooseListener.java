/*
 * Closes the image-source dialog and then reports the gallery choice through
 * ChooseImgCallBack.clickGallery.
 */
package talmero.baobaowd.util;

import android.app.Dialog;
import android.view.View;

import talmero.baobaowd.interfaces.ChooseImgCallBack;

final class GalleryChooseListener implements View.OnClickListener {

	private final Dialog dialog;

	private final ChooseImgCallBack callBack;

	GalleryChooseListener(Dialog dialog, ChooseImgCallBack callBack) {
		this.dialog = dialog;
		this.callBack = callBack;
	}

	@Override
	public final void onClick(View view) {
		// The dialog is cancelled first, so the callback runs with it already closed.
		this.dialog.cancel();
		this.callBack.clickGallery();
	}
}
