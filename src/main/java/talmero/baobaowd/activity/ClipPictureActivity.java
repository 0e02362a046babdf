/*
 * Loads the image named by the "ImgFilePath" extra, downscaled until its longer side is at most
 * 800 pixels, and shows its centred square. The confirm and cancel listeners handle saving and
 * closing. getBitmap cuts a new square from mBitmap on every call.
 */
package talmero.baobaowd.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;

/**
 * 裁剪头像/背景图片："ImgFilePath" 的图片取中间的正方形，确定后把保存的路径以 "ImgFilePath" 返回。
 */
public class ClipPictureActivity extends BaseActivity {
	/** 图片的最长边不超过这个像素数 */
	private static final int MAX_SIZE = 800;

	private Bitmap mBitmap;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getTemplate().doInActivity(this, R.layout.clippictureactivity);
	}

	@Override
	public void findView() {
		super.findView();
		findViewById(R.id.cancel_bt).setOnClickListener(new ClipPictureCancelListener(this));
		findViewById(R.id.ok_btn).setOnClickListener(new ClipPictureConfirmListener(this));
		// Null when the extra is missing or the file cannot be decoded; getBitmap then returns
		// null and the view shows nothing.
		mBitmap = decode(getIntent().getStringExtra("ImgFilePath"));
		((ImageView) findViewById(R.id.clip_iv)).setImageBitmap(getBitmap());
	}

	/** 中间的正方形部分；图片读不出时为 null */
	Bitmap getBitmap() {
		if (mBitmap == null) {
			return null;
		}
		int size = Math.min(mBitmap.getWidth(), mBitmap.getHeight());
		// For example, an 800x600 image gives size 600 and offsets of 100 and 0.
		return Bitmap.createBitmap(mBitmap, (mBitmap.getWidth() - size) / 2,
				(mBitmap.getHeight() - size) / 2, size, size);
	}

	private static Bitmap decode(String path) {
		if (path == null) {
			return null;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass reads only the dimensions, without allocating pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		// The sample size doubles until the longer side fits. A 3000x2000 photo gives 4, which
		// decodes to about 750x500.
		while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIZE) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, options);
	}
}
