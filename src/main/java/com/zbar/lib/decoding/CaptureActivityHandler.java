/*
 * Runs the camera side of scanning on the UI thread: the constructor starts a decode thread and
 * the preview, then asks the camera to send one preview frame to that thread's handler and to call
 * back here after autofocus. Results come back as messages: a failure asks for another frame, a
 * success hands the text to the activity and waits for a restart message, and quitSynchronously
 * shuts everything down in order.
 */
package com.zbar.lib.decoding;

import android.os.Handler;
import android.os.Message;

import com.zbar.lib.CaptureActivity;
import com.zbar.lib.camera.CameraManager;

import talmero.baobaowd.R;

public final class CaptureActivityHandler extends Handler {

	DecodeThread decodeThread2 = null;
	CaptureActivity captureActivity = null;

	/**
	 * SUCCESS means a result was delivered and no frame is pending, PREVIEW means frames are being
	 * requested, and DONE means shut down, in which case requestPreview does nothing.
	 */
	private DecodeState state;

	public CaptureActivityHandler(CaptureActivity activity) {
		this.captureActivity = activity;
		decodeThread2 = new DecodeThread(activity);
		decodeThread2.start();
		state = DecodeState.SUCCESS;
		CameraManager.get().startPreview();
		requestPreview();
	}

	private void requestPreview() {
		if (state == DecodeState.SUCCESS) {
			state = DecodeState.PREVIEW;
			CameraManager.get().requestPreviewFrame(decodeThread2.getHandler());
			CameraManager.get().requestAutoFocus(this);
		} else if (state == DecodeState.PREVIEW) {
			CameraManager.get().requestPreviewFrame(decodeThread2.getHandler());
			CameraManager.get().requestAutoFocus(this);
		}
	}

	public final void quitSynchronously() {
		state = DecodeState.DONE;
		CameraManager.get().stopPreview();
		Message.obtain(decodeThread2.getHandler(), R.id.quit).sendToTarget();
		try {
			decodeThread2.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		removeMessages(R.id.decode_succeeded);
		removeMessages(R.id.decode_failed);
		removeMessages(R.id.decode);
		removeMessages(R.id.auto_focus);
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case R.id.auto_focus:
			// Autofocus re-arms itself only while in PREVIEW, so it stops after a success or a
			// shutdown.
			if (state == DecodeState.PREVIEW)
				CameraManager.get().requestAutoFocus(this);
			break;
		case R.id.decode_succeeded:
			state = DecodeState.SUCCESS;
			captureActivity.handleDecode((String) msg.obj);
			break;
		case R.id.restart_preview:
			requestPreview();
			break;
		case R.id.decode_failed:
			state = DecodeState.PREVIEW;
			CameraManager.get().requestPreviewFrame(decodeThread2.getHandler());
			break;
		default:
			break;
		}
	}

}
