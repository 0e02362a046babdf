/*
 * An LRU bitmap cache whose capacity is counted in bytes rather than entries, logging every
 * removal with its key and eviction flag.
 */
package talmero.baobaowd.util;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;
import android.util.Log;

final class BitmapLruCache extends LruCache<String, Bitmap> {

	BitmapLruCache(int maxSize) {
		super(maxSize);
	}
	
	@Override
	protected final void entryRemoved(boolean evicted, String key,
			Bitmap oldValue, Bitmap newValue) {
		Log.i("entryRemoved", key+"---"+evicted);
		super.entryRemoved(evicted, key, oldValue, newValue);
	}

	@Override
	protected final int sizeOf(String key, Bitmap value) {
		// The weight is bytes per row times row count; for example, 100 rows of 400 bytes count as
		// 40000 against maxSize.
		return value.getRowBytes() * value.getHeight();
	}

}
