// Stand-in for the ZBar scanner library's com.zbar.lib.camera.CameraManager (the scanner's camera), on android.hardware.Camera.
// A device: preview frames come from the camera (under a test, from the test's own call on the camera).
package com.zbar.lib.camera;

import java.io.IOException;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import talmero.baobaowd.R;

public final class CameraManager {

	private static CameraManager sCameraManager;

	private Camera mCamera;
	private boolean mPreviewing;

	/**
	 * The context is ignored here; the library keeps it to configure the camera.
	 */
	public static void init(Context context) {
		if (sCameraManager == null) {
			sCameraManager = new CameraManager();
		}
	}

	public static CameraManager get() {
		if (sCameraManager == null) {
			sCameraManager = new CameraManager();
		}
		return sCameraManager;
	}

	/**
	 * Unlike the library, which also sets the preview size and other parameters, this stub opens
	 * the camera with its default parameters.
	 */
	public void openDriver(SurfaceHolder holder) throws IOException {
		if (mCamera == null) {
			mCamera = Camera.open();
			if (mCamera == null) {
				throw new IOException("no camera");
			}
			mCamera.setPreviewDisplay(holder);
		}
	}

	public void closeDriver() {
		if (mCamera != null) {
			mCamera.release();
			mCamera = null;
		}
	}

	/** Preview size (width, height) of the open camera, or null. */
	public Point getCameraResolution() {
		if (mCamera == null) {
			return null;
		}
		Camera.Size size = mCamera.getParameters().getPreviewSize();
		return new Point(size.width, size.height);
	}

	public void startPreview() {
		if (mCamera != null && !mPreviewing) {
			mCamera.startPreview();
			mPreviewing = true;
		}
	}

	public void stopPreview() {
		if (mCamera != null && mPreviewing) {
			mCamera.setOneShotPreviewCallback(null);
			mCamera.stopPreview();
			mPreviewing = false;
		}
	}

	/** The next preview frame goes to handler as R.id.decode (arg1 width, arg2 height, obj the bytes). */
	public void requestPreviewFrame(final Handler handler) {
		if (mCamera != null && mPreviewing) {
			mCamera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
				public void onPreviewFrame(byte[] data, Camera camera) {
					Camera.Size size = camera.getParameters().getPreviewSize();
					if (handler != null) {
						handler.obtainMessage(R.id.decode, size.width, size.height, data).sendToTarget();
					}
				}
			});
		}
	}

	/** Focuses; when done, R.id.auto_focus goes to handler 1.5 s later. */
	public void requestAutoFocus(final Handler handler) {
		if (mCamera != null && mPreviewing) {
			mCamera.autoFocus(new Camera.AutoFocusCallback() {
				public void onAutoFocus(boolean success, Camera camera) {
					if (handler != null) {
						handler.sendMessageDelayed(handler.obtainMessage(R.id.auto_focus, success), 1500L);
					}
				}
			});
		}
	}
}
