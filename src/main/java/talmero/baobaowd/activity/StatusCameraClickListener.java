/*
 * Cancels the dialog first, then starts the camera. The path returned by
 * CameraGalleryHelper.startCamera is stored in mTempImgPath on the activity.
 */
package talmero.baobaowd.activity;

import android.app.Dialog;
import android.view.View;

import talmero.baobaowd.util.CameraGalleryHelper;

final class StatusCameraClickListener implements View.OnClickListener {

	private final StatusActivity activity;
	private final Dialog dialog;

	StatusCameraClickListener(StatusActivity activity, Dialog dialog) {
		super();
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.cancel();
		activity.mTempImgPath = CameraGalleryHelper.startCamera(activity);
	}
}
