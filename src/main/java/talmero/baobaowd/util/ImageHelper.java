/*
 * Provides bitmap helpers for saving to the data directory, sampled decoding, proportional
 * scaling, circle and rounded-corner masks, and greyscale. The mask methods draw the shape first
 * and then the image with SRC_IN, so only pixels inside the shape keep the image. toRoundBitmap,
 * getRoundCornerBitmap and grey draw into a new ARGB_8888 bitmap and leave the input as it was.
 */
package talmero.baobaowd.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import talmero.baobaowd.help.FileHelper;
import talmero.baobaowd.help.LogFile;

import java.io.FileOutputStream;
import java.util.UUID;

/**
 * 图片处理与保存
 */
public class ImageHelper {

	/** 上传图片的最大边长 */
	public static final int IMGMAXSIZE = 1024;

	public static String saveImgData(Bitmap bitmap) {
		return saveImgData(bitmap, ".jpg");
	}

	public static String saveImgData(Bitmap bitmap, String typeName) {
		// A random UUID name keeps separate saves from overwriting each other.
		return saveImgData(bitmap, UUID.randomUUID().toString(), typeName);
	}

	/**
	 * 保存到数据目录，返回文件路径；png 以外都存成 jpg
	 */
	public static String saveImgData(Bitmap bitmap, String name, String typeName) {
		if (typeName == null) {
			typeName = ".jpg";
		}
		String path = FileHelper.getDataPath() + name + typeName;
		try {
			FileOutputStream out = new FileOutputStream(path);
			// Only ".png", in any case, selects PNG. ".jpg", ".jpeg" and anything else are written
			// as JPEG at quality 90, whatever the extension says.
			if (typeName.equalsIgnoreCase(".png")) {
				// PNG is lossless, so the quality value has no effect on the output.
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			} else {
				bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			}
			out.close();
		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
			// Null tells the caller nothing was saved; the exception goes to the log file.
			return null;
		}
		return path;
	}

	/**
	 * 按最大边长缩小读取
	 */
	public static Bitmap getBitmapByMaxSize(String path, int maxSize) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// This first pass reads only the dimensions and allocates no pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		// Doubles the sample until both sides fit; e.g. 3000x2000 with maxSize 1024 gives
		// 1500x1000 at 2, still too wide, then 750x500 at 4. An undecodable file reports -1 sizes,
		// so the loop ends at once and the decode below returns null.
		while (options.outWidth / sample > maxSize || options.outHeight / sample > maxSize) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, options);
	}

	/**
	 * 按宽度等比缩放
	 */
	public static Bitmap getBitmapByWidth(Bitmap bitmap, int width) {
		if (bitmap == null || bitmap.getWidth() == 0) {
			return bitmap;
		}
		// The multiplication is done as long before dividing so that large sizes do not overflow;
		// e.g. 800x600 scaled to width 400 gives height 300.
		int height = (int) ((long) bitmap.getHeight() * width / bitmap.getWidth());
		// At least 1 pixel high, since a very wide image can round its height down to 0.
		return Bitmap.createScaledBitmap(bitmap, width, Math.max(height, 1), true);
	}

	/**
	 * 裁成圆形（取中间的正方形）
	 */
	public static Bitmap toRoundBitmap(Bitmap bitmap) {
		int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
		// The offsets center the square crop; e.g. 400x300 gives size 300, left 50 and top 0.
		int left = (bitmap.getWidth() - size) / 2;
		int top = (bitmap.getHeight() - size) / 2;
		Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
		// SRC_IN keeps the bitmap only where the circle was drawn.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, new Rect(left, top, left + size, top + size), new Rect(0, 0, size, size), paint);
		return output;
	}

	/**
	 * 缩放到 width x height 并切圆角
	 */
	public static Bitmap getRoundCornerBitmap(Bitmap bitmap, int width, int height, int radius) {
		// A non-positive target falls back to the source size, so only the corners change.
		if (width <= 0 || height <= 0) {
			width = bitmap.getWidth();
			height = bitmap.getHeight();
		}
		Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		RectF rect = new RectF(0, 0, width, height);
		canvas.drawRoundRect(rect, radius, radius, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		// The null source rect stretches the whole bitmap to the target without keeping its aspect
		// ratio.
		canvas.drawBitmap(bitmap, null, rect, paint);
		return output;
	}

	/**
	 * 灰度图（未获得的勋章）
	 */
	public static Bitmap grey(Bitmap bitmap) {
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		ColorMatrix matrix = new ColorMatrix();
		// Saturation 0 turns every color grey and keeps alpha as it is.
		matrix.setSaturation(0);
		paint.setColorFilter(new ColorMatrixColorFilter(matrix));
		canvas.drawBitmap(bitmap, 0, 0, paint);
		return output;
	}
}
