/*
 * Handles the camera choice in the background dialog: it closes the dialog, starts the camera, and
 * keeps the returned path in mTempImgPath, where the activity looks for the photo afterwards.
 */
package talmero.baobaowd.activity;

import android.app.Dialog;
import android.view.View;

import talmero.baobaowd.util.CameraGalleryHelper;

/**
 * Takes a new background photo; the stored path is read when the camera returns (request 3).
 */
final class ChangeBgCameraClickListener implements View.OnClickListener {
	final PersonCenterActivity activity;
	private final Dialog dialog;

	ChangeBgCameraClickListener(PersonCenterActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.cancel();
		activity.mTempImgPath = CameraGalleryHelper.startCamera(activity);
	}
}
