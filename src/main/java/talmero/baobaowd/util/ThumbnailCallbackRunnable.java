/*
 * Delivers a finished thumbnail to its callback. The bitmap is read from the loading thread's
 * field when this runs, not when it is created, and the callback receives the image URL rather
 * than the cache key.
 */
package talmero.baobaowd.util;

import android.widget.ImageView;

final class ThumbnailCallbackRunnable implements Runnable {
    final ThumbnailLoadThread thread;
    private final BitmapCache.ImageCallback callback;
    private final ImageView imageView;
    private final String url;

    ThumbnailCallbackRunnable(ThumbnailLoadThread thread, BitmapCache.ImageCallback callback, ImageView imageView, String url) {
        this.thread = thread;
        this.callback = callback;
        this.imageView = imageView;
        this.url = url;
    }

    public final void run() {
        this.callback.imageLoad(this.imageView, this.thread.bitmap, this.url);
    }
}
