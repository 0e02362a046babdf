/*
 * Cancels the dialog and opens the gallery through CameraGalleryHelper. Unlike the camera path, no
 * image path is stored on the activity here.
 */
package talmero.baobaowd.activity;

import android.app.Dialog;
import android.view.View;

import talmero.baobaowd.util.CameraGalleryHelper;

final class StatusGalleryClickListener implements View.OnClickListener {

	private final StatusActivity activity;
	private final Dialog dialog;

	StatusGalleryClickListener(StatusActivity activity, Dialog dialog) {
		super();
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.cancel();
		CameraGalleryHelper.startGallery(activity);
	}
}
