/*
 * Runs on the decode thread's looper: each decode message carries a preview frame, with its width
 * and height in arg1 and arg2. The frame is rotated, decoded within the activity's crop rectangle,
 * and answered with a success or failure message to the activity's handler.
 */
package com.zbar.lib.decoding;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.zbar.lib.CaptureActivity;
import com.zbar.lib.ZbarManager;

import talmero.baobaowd.R;

public final class DecodeHandler extends Handler {

	/**
	 * Static, so every instance shares it; decode messages are ignored while it is false, and quit
	 * resets it to true.
	 */
	public static boolean decoding = true;
	CaptureActivity activity = null;

	DecodeHandler(CaptureActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		int id = msg.what;
		switch (id) {
		case R.id.quit:
			decoding = true;
			Looper.myLooper().quit();
			break;
		case R.id.decode:
			Log.d("decode", "decode:" + decoding);
			if (decoding) {
				decode((byte[]) msg.obj, msg.arg1, msg.arg2);
			}
			break;
		default:
			break;
		}
	}

	private void decode(byte[] data, int width, int height) {
		// Rotate the frame by 90 degrees before decoding
		byte[] rotatedData = new byte[data.length];
		// Pixel (x, y) moves to row x, column height-1-y of a frame that is height wide; with
		// width 4 and height 3, (0, 0) lands at index 2. Bytes past width*height stay zero.
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++)
				rotatedData[x * height + height - y - 1] = data[x + y * width];
		}
		int tmp = width;
		width = height;
		height = tmp;
		ZbarManager manager = new ZbarManager();
		String result = manager.decode(rotatedData, width, height, true, activity.getX(), activity.getY(), activity.getCropWidth(),activity.getCropHeight());
		if (result != null) {
			if (activity.getHandler() != null) {
				Message msg = new Message();
				msg.obj = result;
				msg.what = R.id.decode_succeeded;
				activity.getHandler().sendMessage(msg);
			}
		} else {
			if (activity.getHandler() != null)
				activity.getHandler().sendEmptyMessage(R.id.decode_failed);
		}
	}

}
