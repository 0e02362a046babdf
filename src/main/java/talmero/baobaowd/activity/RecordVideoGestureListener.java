/*
 * Gesture listener for the video recorder that overrides no callbacks, so every gesture gets the
 * SimpleOnGestureListener defaults.
 */
package talmero.baobaowd.activity;

import android.view.GestureDetector;

/**
 * 手势事件，暂时没用: the detector is built but never fed any touch events.
 */
final class RecordVideoGestureListener extends GestureDetector.SimpleOnGestureListener {
	final RecordVideoActivity activity;

	RecordVideoGestureListener(RecordVideoActivity activity) {
		this.activity = activity;
	}
}
