// Stand-in for the ZBar scanner library's obfuscated com.zbar.lib.a.d (camera manager of the record screen), on android.hardware.Camera.
package com.zbar.lib.a;

import java.io.IOException;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;

public final class d {

	private static d sInstance;

	private Camera mCamera;

	/** init */
	public static void a(Context context) {
		if (sInstance == null) {
			sInstance = new d();
		}
	}

	/** get */
	public static d a() {
		if (sInstance == null) {
			sInstance = new d();
		}
		return sInstance;
	}

	/** openDriver */
	public void a(SurfaceHolder holder) throws IOException {
		if (mCamera == null) {
			mCamera = Camera.open();
			if (mCamera == null) {
				throw new IOException("no camera");
			}
			mCamera.setPreviewDisplay(holder);
		}
	}

	/** the open camera, or null */
	public Camera b() {
		return mCamera;
	}

	/** closeDriver */
	public void c() {
		if (mCamera != null) {
			mCamera.release();
			mCamera = null;
		}
	}

	/** startPreview */
	public void d() {
		if (mCamera != null) {
			mCamera.startPreview();
		}
	}

	/** stopPreview */
	public void e() {
		if (mCamera != null) {
			mCamera.stopPreview();
		}
	}
}
