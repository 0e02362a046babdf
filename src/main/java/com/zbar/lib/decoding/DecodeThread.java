/*
 * Gives the decoding work its own looper thread; getHandler blocks on a one-count latch until run
 * has created the DecodeHandler, so callers can ask for the handler right after start.
 */
package com.zbar.lib.decoding;

import android.os.Handler;
import android.os.Looper;

import com.zbar.lib.CaptureActivity;

import java.util.concurrent.CountDownLatch;

final class DecodeThread extends Thread {

	CaptureActivity activity;
	private Handler handler;
	private final CountDownLatch handlerLatch;

	DecodeThread(CaptureActivity activity) {
		this.activity = activity;
		handlerLatch = new CountDownLatch(1);
	}

	final Handler getHandler() {
		try {
			handlerLatch.await();
		} catch (InterruptedException ie) {
		}
		return handler;
	}

	@Override
	public final void run() {
		Looper.prepare();
		handler = new DecodeHandler(activity);
		handlerLatch.countDown();
		Looper.loop();
	}

}
