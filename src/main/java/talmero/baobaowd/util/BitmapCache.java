/*
 * Keeps a process-wide map from path to soft-referenced bitmaps and decodes local image files
 * downsampled by powers of two. displayBmp picks a path, serves a still-live cached bitmap
 * synchronously, and otherwise clears the view and starts a ThumbnailLoadThread that receives this
 * instance. put is how decoded bitmaps enter the shared map.
 */
package talmero.baobaowd.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.HashMap;

public class BitmapCache {
    /**
     * Static, so every instance shares it; SoftReference lets the collector clear a bitmap under
     * memory pressure, which leaves a key whose reference returns null.
     */
    public static HashMap<String, SoftReference<Bitmap>> imageCache = new HashMap();
    public Handler h;
    public final String TAG;

    public interface ImageCallback {
        void imageLoad(ImageView imageView, Bitmap bitmap, Object... params);
    }

    public BitmapCache() {
        this.TAG = getClass().getSimpleName();
        // The no-arg Handler binds to the constructing thread's Looper, so this constructor must
        // run on a thread that has one.
        this.h = new Handler();
    }

    /**
     * Decodes in two passes, bounds first and then pixels, and returns null if the file cannot be
     * opened or decoded.
     */
    public static Bitmap revitionImageSize(String path) {
        Bitmap bitmap = null;
        BufferedInputStream in = null;
        try {
            in = new BufferedInputStream(new FileInputStream(new File(path)));
            Options options = new Options();
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds only outWidth and outHeight are filled and no pixels are
            // allocated; the stream is consumed, hence the reopen below.
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            int i = 0;
            // Halve the size until both sides fit within the maximum
            while (options.outWidth >> i > ImageHelper.IMGMAXSIZE || options.outHeight >> i > ImageHelper.IMGMAXSIZE) {
                i++;
            }
            in = new BufferedInputStream(new FileInputStream(new File(path)));
            // For limit L, i is the smallest shift with both sides at most L; e.g. 3000x2000 with
            // L=1000 gives 1500 then 750, so i=2 and inSampleSize 4.
            options.inSampleSize = (int) Math.pow(2.0d, (double) i);
            options.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeStream(in, null, options);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    /**
     * str is the remote path and wins when non-empty, str2 the local one; the chosen path is the
     * cache key, and the callback always receives str2.
     */
    public void displayBmp(ImageView imageView, String str, String str2, ImageCallback imageCallback) {
        if (TextUtils.isEmpty(str) && TextUtils.isEmpty(str2)) {
            Log.e(this.TAG, "no paths pass in");
            return;
        }
        String path;
        boolean isRemote = true;
        if (!TextUtils.isEmpty(str)) {
            path = str;
        } else if (TextUtils.isEmpty(str2)) {
            return;
        } else {
            path = str2;
            isRemote = false;
        }
        if (imageCache.containsKey(path)) {
            // The entry can exist with its bitmap already collected, so a null here falls through
            // to a reload.
            Bitmap bmp = imageCache.get(path).get();
            if (bmp != null) {
                if (imageCallback != null) {
                    imageCallback.imageLoad(imageView, bmp, str2);
                }
                imageView.setImageBitmap(bmp);
                Log.d(this.TAG, "hit cache");
                return;
            }
        }
        // Blanks the view so it does not show an older image while the thread loads.
        imageView.setImageBitmap(null);
        new ThumbnailLoadThread(this, isRemote, str, str2, path, imageCallback, imageView).start();
    }

    public void put(String str, Bitmap bmp) {
        if (!TextUtils.isEmpty(str) && bmp != null) {
            // Empty keys and null bitmaps are ignored; an existing key is replaced.
            imageCache.put(str, new SoftReference(bmp));
        }
    }
}
