/*
 * Passes ACTION_DOWN events on the camera preview to checkCameraFocus. mCreated is tested first,
 * so mMediaRecorder is only queried once setup is done.
 */
package talmero.baobaowd.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touching the preview focuses the camera on that spot, once the screen is set up and while no
 * recording is running.
 */
final class RecordVideoSurfaceTouchListener implements View.OnTouchListener {
	final RecordVideoActivity activity;

	RecordVideoSurfaceTouchListener(RecordVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN && activity.mCreated
				&& !activity.mMediaRecorder.getIsRecording()) {
			activity.checkCameraFocus(event);
		}
		// Every event is consumed, including the ones ignored here, so views below the preview
		// never receive touches.
		return true;
	}
}
