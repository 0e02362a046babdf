/*
 * Delivers camera preview frames to a Handler as messages carrying the frame bytes and the
 * configured camera resolution. Each delivery clears the handler, so setHandler must be called
 * again before every frame the caller wants. When multiShot is false, the first frame also
 * unregisters this callback from the camera.
 */
package talmero.baobaowd.camera;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class PreviewFrameHandler implements Camera.PreviewCallback {

	private static final String TAG = PreviewFrameHandler.class.getSimpleName();

	private final CameraConfig cameraConfig;
	private final boolean multiShot;

	private Handler handler;
	private int messageWhat;

	PreviewFrameHandler(CameraConfig cameraConfig, boolean multiShot) {
		this.cameraConfig = cameraConfig;
		this.multiShot = multiShot;
	}

	final void setHandler(Handler handler, int messageWhat) {
		this.handler = handler;
		this.messageWhat = messageWhat;
	}

	@Override
	public final void onPreviewFrame(byte[] data, Camera camera) {

		Point cameraResolution = cameraConfig.getCameraResolution();

		if (multiShot == false) {
			// one-shot preview handler
			camera.setPreviewCallback(null);
		} 

		// arg1 is the resolution width, arg2 the height, and obj the raw frame buffer.
		if (handler != null) {
			Message message = handler.obtainMessage(messageWhat,
					cameraResolution.x, cameraResolution.y, data);
			message.sendToTarget();

			// Only deliver once; a new handler must be set for the next frame
			handler = null;
		} else {
			Log.d(TAG, "Got preview callback, but no handler for it");
		}
	}
}
