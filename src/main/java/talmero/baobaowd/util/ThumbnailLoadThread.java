/*
 * Loads one thumbnail on its own thread, stores it in the shared BitmapCache under the given key,
 * and posts a ThumbnailCallbackRunnable to the cache's handler h. In file mode the local path is
 * tried first, with BitmapCache.revitionImageSize on the image URL as the fallback. Otherwise only
 * the URL is used.
 */
package talmero.baobaowd.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

import talmero.baobaowd.activity.GalleryListActivity;

final class ThumbnailLoadThread extends Thread {
    private final String imageUrl;
    private final String key;
    private final BitmapCache.ImageCallback callback;
    private final String filePath;
    final BitmapCache cache;
    private final boolean fromFile;
    private final ImageView imageView;
    Bitmap bitmap;

    ThumbnailLoadThread(BitmapCache cache, boolean fromFile, String filePath, String imageUrl, String key, BitmapCache.ImageCallback callback, ImageView imageView) {
        this.cache = cache;
        this.fromFile = fromFile;
        this.filePath = filePath;
        this.imageUrl = imageUrl;
        this.key = key;
        this.callback = callback;
        this.imageView = imageView;
    }

    public final void run() {
        try {
            if(this.fromFile) {
                this.bitmap = BitmapFactory.decodeFile(this.filePath);
                if(this.bitmap == null) {
                    this.bitmap = BitmapCache.revitionImageSize(this.imageUrl);
                }
            } else {
                this.bitmap = BitmapCache.revitionImageSize(this.imageUrl);
            }
        } catch (Exception e) {
        }

        // A load that failed or threw leaves bitmap null, so GalleryListActivity.bimap is cached
        // and delivered in its place.
        if(this.bitmap == null) {
            this.bitmap = GalleryListActivity.bimap;
        }

        Log.e(this.cache.TAG, "-------thumb------" + this.bitmap);
        this.cache.put(this.key, this.bitmap);
        // Without a callback the thumbnail is only cached.
        if(this.callback != null) {
            this.cache.h.post(new ThumbnailCallbackRunnable(this, this.callback, this.imageView, this.imageUrl));
        }

    }
}
