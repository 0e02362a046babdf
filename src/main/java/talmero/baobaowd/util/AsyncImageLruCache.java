/*
 * Holds bitmaps behind soft references, so the garbage collector can clear a bitmap while its
 * entry stays and a lookup may find an empty reference.
 */
package talmero.baobaowd.util;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import java.lang.ref.SoftReference;

/**
 * LRU cache of soft references to bitmaps. maxSize counts entries, since sizeOf is not overridden.
 */
final class AsyncImageLruCache extends LruCache<String, SoftReference<Bitmap>> {
    final AsyncImageLoader loader;

    AsyncImageLruCache(AsyncImageLoader loader, int maxSize) {
        super(maxSize);
        this.loader = loader;
    }
}
