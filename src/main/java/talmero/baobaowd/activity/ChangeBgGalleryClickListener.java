/*
 * Handles the gallery choice in the background dialog. The dialog is cancelled before the picker
 * starts, and unlike the camera option, no temporary path is stored.
 */
package talmero.baobaowd.activity;

import android.app.Dialog;
import android.view.View;

import talmero.baobaowd.util.CameraGalleryHelper;

/**
 * Picks a new background from the gallery (request 4).
 */
final class ChangeBgGalleryClickListener implements View.OnClickListener {
	final PersonCenterActivity activity;
	private final Dialog dialog;

	ChangeBgGalleryClickListener(PersonCenterActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.cancel();
		CameraGalleryHelper.startGallery(activity);
	}
}
