package talmero.baobaowd.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import java.lang.ref.SoftReference;
import java.util.HashMap;

/**
 * BitmapLoader 的软引用缓存版本：下载线程是 BitmapDownloadThread2 / ImageDownloadThread2，
 * 结果经 ImageLoadHandler2 交给 imageCallback
 */
public class AsycnBitmapLoader2 extends BitmapLoader {

	static HashMap<String, SoftReference<Bitmap>> imagecache = new HashMap<String, SoftReference<Bitmap>>();

	public AsycnBitmapLoader2(Context context) {
		super(context);
		handler = new ImageLoadHandler2(this);
	}

	@Override
	public void downloadBitmap(ImageView imageView, String url, String id, ImageCallback imageCallback) {
		this.imageCallback = imageCallback;
		this.imageView = imageView;
		new BitmapDownloadThread2(this, url, id).start();
	}

	@Override
	public void downloadBitmapWithProgress(String url, String prefix, DownloadProgress progress) {
		new ImageDownloadThread2(this, url, prefix, progress).start();
	}
}
