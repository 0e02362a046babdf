/*
 * Loads a bitmap from a local path or, if no such file exists, from a URL. All bytes are read into
 * memory first so they can be decoded twice: once for the bounds and once with a sample size.
 */
package talmero.baobaowd.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageUtil {

	/**
	 * 读取本地文件或下载网络图片（filePath 不为空时同时存到该文件），按 width/height 取样缩小
	 */
	public static Bitmap processBitmap(String url, int width, int height, String filePath) throws Exception {
		byte[] data;
		// A string that names an existing file is always treated as local, and local files are
		// never copied to filePath.
		if (new File(url).exists()) {
			data = read(new java.io.FileInputStream(url));
		} else {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			data = read(conn.getInputStream());
			conn.disconnect();
			// The downloaded bytes are saved unchanged before decoding, so the file holds the
			// full-size image.
			if (!TextUtils.isEmpty(filePath)) {
				FileOutputStream out = new FileOutputStream(filePath);
				out.write(data);
				out.close();
			}
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(data, 0, data.length, options);
		int sample = 1;
		// A non-positive width or height leaves the sample at 1, so the image is decoded at full
		// size.
		if (width > 0 && height > 0) {
			// The sample doubles while the next halving would still meet the target on both sides,
			// so the result never drops below width x height; e.g. 2000x1500 for 400x300 gives
			// sample 4, which is 500x375.
			while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
				sample *= 2;
			}
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return BitmapFactory.decodeByteArray(data, 0, data.length, options);
	}

	private static byte[] read(InputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		while ((n = in.read(buffer)) != -1) {
			out.write(buffer, 0, n);
		}
		// Closes the given stream once it has been fully read.
		in.close();
		return out.toByteArray();
	}
}
