/*
 * Loads bitmaps by tag, keeping them as soft references in a memory-bounded LRU cache. A hit whose
 * bitmap is still alive is shown at once; a miss or a cleared reference starts a background task
 * that loads the image. showImage draws only when the view's tag under R.id.tv_title still equals
 * the requested tag.
 */
package talmero.baobaowd.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Handler;
import android.support.v4.util.LruCache;
import android.util.Log;
import android.widget.ImageView;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.util.concurrent.ExecutorService;

import talmero.baobaowd.R;

/**
 * 异步加载图片，并缓存在内存中。
 */
@SuppressLint("NewApi")
public class AsyncImageLoader {
	// 引用队列
	ReferenceQueue<Bitmap> rf;

	// 图片（软引用）缓存器
	LruCache<String, SoftReference<Bitmap>> imageCache;

	private ExecutorService executor = null;

	private final int ROLATEPIX = 10;

	private final int ANNATIONDURATION = 100;

	private int mReqImageWidth = 62;

	private int mReqImageHeight = 62;

	public AsyncImageLoader(Context context) {
		// The cache size is in kilobytes, so AsyncImageLruCache must measure entries in KB too; for
		// example, a 64 MB heap gives 65536 KB, and a tenth of that is a 6553 KB cache.
		int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
		// 取1/10为cache
		int cacheSize = maxMemory / 10;
		// 初始化图片缓存器
		imageCache = new AsyncImageLruCache(this, cacheSize);
		rf = new ReferenceQueue<Bitmap>();
	}

	/**
	 * 显示图片（仅当 ImageView 的 tag 与之相符时）
	 * 
	 * @param bitmap
	 * @param imageView
	 * @param tag
	 */
	final void showImage(Bitmap bitmap, ImageView imageView, String tag) {
		if (imageView != null) {
			Log.i("showImage", "tag:" + (imageView.getTag(R.id.tv_title) == null ? "null" : imageView.getTag(R.id.tv_title).toString()) + "---" + tag);
			// The tag check keeps a reused ImageView from showing a bitmap requested for an
			// earlier item. For example, a view retagged from "a" to "b" ignores a late "a"
			// result.
			if (imageView.getTag(R.id.tv_title) != null && imageView.getTag(R.id.tv_title).toString().equals(tag)) {

				imageView.setImageBitmap(bitmap);

			}

		}

	}

	/**
	 * 清除缓存
	 */
	public void clearCash() {
		if (imageCache != null) {
			imageCache.evictAll();
		}
	}

	public Bitmap loadDrawable(String tag, ImageView imageView, Handler handler, int tomTagPosition) {
		Bitmap bitmap = null;
		// There are three outcomes: a live cached bitmap is shown, a reference the collector has
		// cleared is dropped and reloaded, and a miss is reloaded.
		if (imageCache.get(tag) != null) {
			bitmap = imageCache.get(tag).get();
			if (bitmap != null) {
				showImage(bitmap, imageView, tag);
			} else {
				// 内存不足,软引用已经回收,清除key
				imageCache.remove(tag);
				new ImageLoadTask(this, tag, imageView, "", handler, tomTagPosition, false, 0).execute();
			}
		} else {
			// On a miss the key is absent, so this remove has no effect on the cache contents.
			imageCache.remove(tag);
			new ImageLoadTask(this, tag, imageView, "", handler, tomTagPosition, false, 0).execute();
		}
		// This is null whenever a load task was started, so callers get a bitmap here only on a
		// cache hit.
		return bitmap;
	}

	public Bitmap loadDrawable(String tag, ImageView imageView, boolean isRound, int round) {
		if (imageCache.get(tag) != null) {
			Bitmap bitmap = imageCache.get(tag).get();
			if (bitmap != null) {
				showImage(bitmap, imageView, tag);
				return bitmap;
			} else {
				// 内存不足,软引用已经回收,清除key
				imageCache.remove(tag);
			}
		}
		// This overload passes no Handler and position 0, but forwards the rounding options.
		new ImageLoadTask(this, tag, imageView, "", null, 0, isRound, round).execute();
		return null;
	}

	public void loadNativeDrawable(String picPath, ImageView imageView, Point rect) {
		new SampledBitmapTask(this, imageView, picPath, rect).execute();
	}

	public void setReqWidth(int reqImageWidth) {
		mReqImageWidth = reqImageWidth;
		// Setting a width always resets the requested height to 0.
		mReqImageHeight = 0;
	}
	
	public static interface ImageCallback {
		public void imageLoaded(Bitmap imageDrawable);
	}
}
