/*
 * Camera autofocus callback for the video recorder. It ignores the success flag, so a failed focus
 * attempt also removes the focus frame.
 */
package talmero.baobaowd.activity;

import android.hardware.Camera;
import android.view.View;

/**
 * Hides the focus frame once the manual focus has finished.
 */
final class RecordVideoFocusCallback implements Camera.AutoFocusCallback {
	final RecordVideoActivity activity;

	RecordVideoFocusCallback(RecordVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAutoFocus(boolean success, Camera camera) {
		activity.mFocusImage.setVisibility(View.GONE);
	}
}
