/*
 * Drives barcode scanning. The camera opens once the preview surface exists and the activity is
 * resumed, and the crop rectangle is mapped into camera-preview coordinates for the decoder. A
 * CaptureActivityHandler created in initCamera carries decode results back to handleDecode. A
 * non-empty result goes to ShopHttpHelper, and getCheckResult then either opens the result screen
 * and finishes, or shows the error and asks the handler to restart the preview. onPause stops the
 * handler and closes the camera driver, so each onResume has to rebuild both.
 */
package com.zbar.lib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Toast;

import com.zbar.lib.camera.CameraManager;
import com.zbar.lib.decoding.CaptureActivityHandler;
import com.zbar.lib.decoding.InactivityTimer;

import talmero.baobaowd.R;
import talmero.baobaowd.activity.ShowScanResultActivity;
import talmero.baobaowd.entity.CateItem;
import talmero.baobaowd.help.ShopHttpHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 扫描商品二维码/条码：相机预览中取扫描框内的画面解码，得到的链接经服务器查出商品后打开 ShowScanResultActivity。
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, View.OnClickListener,
		ShopHttpHelper.ScanCheckCallback {
	private CaptureActivityHandler handler;
	private InactivityTimer inactivityTimer;
	private View mContainer;
	private View mCropLayout;
	/**
	 * Set by surfaceCreated and cleared by surfaceDestroyed. onResume opens the camera directly
	 * only when the surface already exists; otherwise it waits for the callback.
	 */
	private boolean hasSurface;
	/**
	 * Crop rectangle in preview coordinates, computed in initCamera and read through the getters.
	 * These stay 0 until a camera resolution and a laid-out container are both available.
	 */
	private int x;
	private int y;
	private int cropWidth;
	private int cropHeight;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qr_scan);
		// Must run before any CameraManager.get() call in initCamera or onPause.
		CameraManager.init(getApplication());
		mContainer = findViewById(R.id.capture_containter);
		mCropLayout = findViewById(R.id.capture_crop_layout);
		findViewById(R.id.activity_back_bt).setOnClickListener(this);
		inactivityTimer = new InactivityTimer(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		SurfaceHolder surfaceHolder = ((SurfaceView) findViewById(R.id.capture_preview)).getHolder();
		if (hasSurface) {
			initCamera(surfaceHolder);
		} else {
			// Registering the callback lets surfaceCreated open the camera once the surface is
			// ready.
			surfaceHolder.addCallback(this);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (handler != null) {
			// The handler is dropped so that initCamera creates a fresh one on the next resume.
			handler.quitSynchronously();
			handler = null;
		}
		CameraManager.get().closeDriver();
	}

	@Override
	protected void onDestroy() {
		inactivityTimer.shutdown();
		super.onDestroy();
	}

	public Handler getHandler() {
		return handler;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getCropWidth() {
		return cropWidth;
	}

	public int getCropHeight() {
		return cropHeight;
	}

	/** 解码成功：按扫到的链接查商品 */
	public void handleDecode(String result) {
		// Resets the inactivity timer on every decode, even an empty one.
		inactivityTimer.onActivity();
		if (TextUtils.isEmpty(result)) {
			// An empty decode is discarded and scanning resumes without a network request.
			handler.sendEmptyMessage(R.id.restart_preview);
			return;
		}
		// The answer comes back in getCheckResult, through the ScanCheckCallback that this
		// activity implements.
		ShopHttpHelper.requestCheckUrl(this, result, this);
	}

	@Override
	public void getCheckResult(CateItem item, String errMsg) {
		if (item != null) {
			Intent intent = new Intent(this, ShowScanResultActivity.class);
			List<CateItem> list = new ArrayList<CateItem>();
			list.add(item);
			// The result screen reads a list under "data", so the single item is wrapped in an
			// ArrayList, which is Serializable.
			intent.putExtra("data", (Serializable) list);
			startActivity(intent);
			finish();
		} else {
			if (!TextUtils.isEmpty(errMsg)) {
				Toast.makeText(this, errMsg, Toast.LENGTH_SHORT).show();
			}
			// The handler is null if the activity was paused while the check was running.
			if (handler != null) {
				handler.sendEmptyMessage(R.id.restart_preview);
			}
		}
	}

	/** 打开相机，并把扫描框换算成预览画面（旋转 90 度后）里的位置 */
	private void initCamera(SurfaceHolder surfaceHolder) {
		try {
			CameraManager.get().openDriver(surfaceHolder);
		} catch (IOException e) {
			// If the camera cannot be opened, no handler is created and nothing is decoded.
			return;
		} catch (RuntimeException e) {
			return;
		}
		Point point = CameraManager.get().getCameraResolution();
		if (point != null && mContainer.getWidth() > 0 && mContainer.getHeight() > 0) {
			// Width and height are swapped because the preview is shown rotated 90 degrees. For
			// example, a 1280x720 resolution gives width 720, so with a 1080px-wide container and
			// a crop left of 270, x = 270 * 720 / 1080 = 180.
			int width = point.y;
			int height = point.x;
			x = mCropLayout.getLeft() * width / mContainer.getWidth();
			y = mCropLayout.getTop() * height / mContainer.getHeight();
			cropWidth = mCropLayout.getWidth() * width / mContainer.getWidth();
			cropHeight = mCropLayout.getHeight() * height / mContainer.getHeight();
		}
		// Only the first call creates the handler; later calls keep the running one.
		if (handler == null) {
			handler = new CaptureActivityHandler(this);
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		hasSurface = false;
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
