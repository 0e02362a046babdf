/*
 * Two-level bitmap cache: a static LruCache sized to a tenth of the maximum heap, and files in the
 * external cache directory named by the URL's last path segment with an optional prefix. getBitmap
 * checks memory first and falls back to the file, and a file hit is written back into memory under
 * the full URL. Download methods start worker threads that receive this loader, and downloadBitmap
 * first stores its view and callback in fields for that thread. Static helpers hand display of a
 * URL to the universal image loader after tagging the view.
 */
package talmero.baobaowd.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.support.v4.util.LruCache;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;

import talmero.baobaowd.R;
import talmero.baobaowd.application.BaoBaoWDApplication;
import talmero.baobaowd.data.Attachment;
import talmero.baobaowd.data.Medal;
import talmero.baobaowd.help.LogFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

public class BitmapLoader {

	Context context;
	Handler handler;

	/**
	 * Shared by all loaders and created only in getInstance, so instance methods that read it need
	 * getInstance to have run once.
	 */
	private static LruCache<String, Bitmap> imagecache;
	private static final int MSG_GET_IMAGE_SUCCESS = 1;
	private static final int MSG_GET_IMAGE_FAILED = 2;
	ImageView imageView;
	ImageCallback imageCallback;

	public BitmapLoader(Context context) {
		this.context = context;
		handler = new ImageLoadHandler(this);
	}

	/**
	 * Returns a fresh loader on each call; only the memory cache is shared.
	 */
	public static BitmapLoader getInstance(Context context) {
		if (imagecache == null) {
			long maxMemory = Runtime.getRuntime().maxMemory();
			// One tenth of max heap in bytes, e.g. a 64 MB heap gives 67108864 / 10 = 6710886.
			int cacheSize = (int) Math.min(maxMemory / 10, Integer.MAX_VALUE);
			System.out.println("cacheSize==========" + cacheSize);
			imagecache = new BitmapLruCache(cacheSize);
		}
		return new BitmapLoader(context);
	}

	public static void setImageBitmap(ImageView imageView, String imageUrl) {
		if (imageView != null) {
			// Records the URL on the view under R.id.imagecache before the asynchronous display.
			imageView.setTag(R.id.imagecache, imageUrl);
			ImageLoader.getInstance().displayImage(imageUrl, imageView,
					BaoBaoWDApplication.mOptions);
		}
	}

	/**
	 * Fills child views in order with one medal per id; children past the list are hidden, and an
	 * empty or null list or a layout with no children hides the whole layout. Each child is cast
	 * to ImageView.
	 */
	public static void setMedalLayout(Context context,
			LinearLayout llMedalLayout, List<Integer> medalIds) {
		int childCount = llMedalLayout.getChildCount();
		if (medalIds == null || medalIds.size() <= 0 || childCount <= 0) {
			llMedalLayout.setVisibility(View.GONE);
			return;
		}

		llMedalLayout.setVisibility(View.VISIBLE);
		for (int i = 0; i < childCount; i++) {
			final ImageView imageView = (ImageView) llMedalLayout
					.getChildAt(i);
			if (i >= medalIds.size()) {
				imageView.setVisibility(View.GONE);
				continue;
			}

			imageView.setVisibility(View.VISIBLE);
			Medal medal = MedalHelper.mMedalMap.get(medalIds.get(i));
			// An id absent from MedalHelper.mMedalMap leaves that child visible with its current
			// image.
			if (medal != null) {
				imageView.setVisibility(View.VISIBLE);
				// The background drawable stays visible until the loader replaces it with the
				// small picture.
				imageView.setImageResource(R.drawable.medal_img_bg);
				imageView.setTag(R.id.imagecache, medal.getSmallPic());
				ImageLoader.getInstance().displayImage(medal.getSmallPic(),
						imageView, BaoBaoWDApplication.mOptions);
			}
		}

	}

	public interface ImageCallback {

		public void imageLoad(ImageView imageView, Bitmap bitmap);

	}

	public void downloadBitmap(ImageView imageView, String url2, String id,
			ImageCallback imageCallback) {
		// These fields are set before the thread starts so that it can reach the view and callback
		// through this loader.
		this.imageCallback = imageCallback;
		this.imageView = imageView;
		new BitmapDownloadThread(this, url2, id).start();
	}

	public void downloadBitmap(String url, String prefix) {
		new BitmapCacheThread(this, url, prefix).start();
	}

	/**
	 * Empty or null url gives null; a memory miss reads the cache file, which refills memory on
	 * success.
	 */
	public Bitmap getBitmap(String url, String prefix) {
		Bitmap bitmap = null;
		if (url == null || url.equals("")) {
			return null;
		}
		if (imagecache.get(url) == null) {
			bitmap = getBitmapByCacheFile(url, prefix);
		} else {
			bitmap = imagecache.get(url);
			if (bitmap == null) {
				bitmap = getBitmapByCacheFile(url, prefix);
			}
		}

		return bitmap;
	}

	/**
	 * Memory only; never reads the disk.
	 */
	public Bitmap getBitmapByCache(String url, String prefix) {
		Bitmap bitmap = null;
		if (url == null || url.equals("")) {
			return null;
		}
		if (imagecache.get(url) != null) {
			bitmap = imagecache.get(url);
		}
		return bitmap;
	}

	public void downloadBitmapWithProgress(final String url, final String prefix,
			final DownloadProgress progress) {
		new ImageDownloadThread(this, url, prefix, progress).start();
	}

	/**
	 * Fetches over the network on the calling thread, so it must run off the main thread. The file
	 * is named like getBitmapByCacheFile: url ".../a/b.jpg" with prefix "t_" gives "t_b.jpg". Any
	 * failure is logged through LogFile and nothing is returned.
	 */
	public void downloadViewPicture(String url2, String prefix) {
		try {
			URL url = new URL(url2);
			InputStream in = url.openStream();
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			in.close();
			putBitmapToCache(bitmap, url2);
			File cacheDir = context.getExternalCacheDir();
			String url22 = url2.substring(url2.lastIndexOf("/") + 1);
			if (prefix != null) {
				url22 = prefix + url22;
			}
			final File cacheUrlFile = new File(cacheDir.getAbsoluteFile()
					+ File.separator + url22);
			// An existing file is deleted and recreated so the new bitmap fully replaces it.
			if (!cacheUrlFile.exists())
				cacheUrlFile.createNewFile();
			else {
				cacheUrlFile.delete();
				cacheUrlFile.createNewFile();
			}
			FileOutputStream outputstream = new FileOutputStream(cacheUrlFile);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputstream);
			outputstream.close();
		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
		}
	}

	public String saveBitmapToCacheFile(Bitmap bitmap, String url, String prefix) {
		String cachePath = null;
		try {
			File cacheDir = context.getExternalCacheDir();
			// Uses the whole url string, not its last segment, so callers pass a plain file name
			// here.
			String fileName = prefix + url;
			final File cacheUrlFile = new File(cacheDir.getAbsoluteFile()
					+ File.separator + fileName);
			if (!cacheUrlFile.exists())
				cacheUrlFile.createNewFile();
			else {
				cacheUrlFile.delete();
				cacheUrlFile.createNewFile();
			}
			FileOutputStream outputstream = new FileOutputStream(cacheUrlFile);
			// A ".jpg"/".JPG" name is written as JPEG, any other as PNG; the absolute path is
			// returned, or null on any exception.
			if (fileName.endsWith(".jpg") || fileName.endsWith(".JPG")) {
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputstream);
			} else {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputstream);
			}
			outputstream.close();
			cachePath = cacheUrlFile.getAbsolutePath();
		} catch (Exception e) {
			e.printStackTrace();
			cachePath = null;
		}
		return cachePath;
	}

	public Bitmap getBitmapByCacheFile(String url, String prefix) {
		Bitmap cacheMap = null;
		// With no slash lastIndexOf gives -1, so +1 yields 0 and the whole url is the name.
		String url2 = url.substring(url.lastIndexOf("/") + 1);
		if (prefix != null) {
			url2 = prefix + url2;
		}
		try {
			File cacheDir = context.getExternalCacheDir();
			final File cacheUrlFile = new File(cacheDir.getAbsolutePath()
					+ File.separator + url2);
			if (cacheUrlFile.isFile() && cacheUrlFile.exists()) {
				cacheMap = BitmapFactory.decodeFile(cacheUrlFile
						.getAbsolutePath());
				if (cacheMap != null) {
					// Stored under the full url, not the file name, so getBitmap's next lookup
					// hits memory.
					putBitmapToCache(cacheMap, url);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			cacheMap = null;
		}
		return cacheMap;
	}

	/**
	 * Same naming as getBitmapByCacheFile; returns the path only when a regular file exists, else
	 * null.
	 */
	public String getCacheFilePath(String url, String prefix) {
		String cacheFilePath = null;
		String url2 = url.substring(url.lastIndexOf("/") + 1);
		if (prefix != null) {
			url2 = prefix + url2;
		}
		try {
			File cacheDir = context.getExternalCacheDir();
			final File cacheUrlFile = new File(cacheDir.getAbsolutePath()
					+ File.separator + url2);
			if (cacheUrlFile.isFile() && cacheUrlFile.exists()) {
				cacheFilePath = cacheUrlFile.getAbsolutePath();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cacheFilePath;
	}

	public Bitmap getBitmapFromCache(String url) {
		if (imagecache.get(url) != null) {
			return imagecache.get(url);
		} else {
			return null;
		}

	}

	public void putBitmapToCache(Bitmap bitmap, String url) {
		// Guards the put, since LruCache rejects null keys and values with an exception.
		if (bitmap != null && url != null) {
			imagecache.put(url, bitmap);
		}
	}

	public interface DownloadProgress {
		/**
		 * nowpro and maxpro are the current and total progress; isError flags a failed download.
		 */
		void updateProgress(int nowpro, int maxpro, Attachment at,
				boolean isError);
	}
}
