/*
 * Sets SoftCacheImageLoadHandler as the loader's handler and starts a new thread for each
 * download. The static soft-reference cache is shared by every instance.
 */
package talmero.baobaowd.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import java.lang.ref.SoftReference;
import java.util.HashMap;

/**
 * BitmapLoader 的软引用缓存版本：下载线程是 SoftCacheBitmapDownloadThread /
 * SoftCacheImageDownloadThread，结果经 SoftCacheImageLoadHandler 交给 imageCallback
 */
public class SoftCacheBitmapLoader extends BitmapLoader {

	static HashMap<String, SoftReference<Bitmap>> imagecache = new HashMap<String, SoftReference<Bitmap>>();

	public SoftCacheBitmapLoader(Context context) {
		super(context);
		handler = new SoftCacheImageLoadHandler(this);
	}

	@Override
	public void downloadBitmap(ImageView imageView, String url, String id, ImageCallback imageCallback) {
		// The callback and view are stored on the loader, not on the thread. A later call
		// overwrites them, and any result still pending is then delivered to the newest callback
		// and view.
		this.imageCallback = imageCallback;
		this.imageView = imageView;
		new SoftCacheBitmapDownloadThread(this, url, id).start();
	}

	@Override
	public void downloadBitmapWithProgress(String url, String prefix, DownloadProgress progress) {
		new SoftCacheImageDownloadThread(this, url, prefix, progress).start();
	}
}
