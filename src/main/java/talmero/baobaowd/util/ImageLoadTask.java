/*
 * Loads a bitmap for an ImageView off the main thread. It looks first in the loader's shared cache
 * of soft references keyed by URL, and otherwise decodes through ImageUtil.processBitmap at the
 * view's layout size. A new bitmap may get rounded corners and is cached before it is returned. On
 * completion the bitmap goes either to the loader's showImage or, when a handler was supplied, to
 * that handler as a message.
 */
package talmero.baobaowd.util;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

final class ImageLoadTask extends AsyncTask {
    final AsyncImageLoader loader;
    private boolean rounded = false;
    private int cornerRadius = 0;
    private String filePath;
    private ImageView imageView;
    private int what;
    Handler handler;
    private String url;

    ImageLoadTask(AsyncImageLoader loader, String url, ImageView imageView, String filePath, Handler handler, int what, boolean rounded, int cornerRadius) {
        super();
        this.loader = loader;
        this.url = url;
        this.filePath = filePath;
        this.imageView = imageView;
        this.handler = handler;
        this.what = what;
        this.rounded = rounded;
        this.cornerRadius = cornerRadius;
    }

    private Bitmap loadBitmap() {
        Bitmap bitmap = null;
        if(this.loader.imageCache.get(this.url) != null) {
            bitmap = (Bitmap)((SoftReference)this.loader.imageCache.get(this.url)).get();
            if(bitmap != null) {
                return bitmap;
            }

            // The garbage collector has cleared the soft reference, so the stale entry is dropped
            // and the image decoded again.
            this.loader.imageCache.remove(this.url);
        }

        bitmap = null;

        try {
            // The view's layout width and height set the decode size. A view without layout params
            // throws here, and the catch below turns that into a null result.
            bitmap = ImageUtil.processBitmap(this.url, this.imageView.getLayoutParams().width, this.imageView.getLayoutParams().height, this.filePath);
            if(bitmap != null) {
                if(this.rounded) {
                    bitmap = ImageHelper.getRoundCornerBitmap(bitmap, this.imageView.getLayoutParams().width, this.imageView.getLayoutParams().height, this.cornerRadius);
                }

                // The key is the URL alone, so a later request for the same URL reuses this size
                // and rounding, whatever its own view or corner radius.
                this.loader.imageCache.put(this.url, new SoftReference(bitmap, this.loader.rf));
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    protected final Object doInBackground(Object[] params) {
        return this.loadBitmap();
    }

    protected final void onPostExecute(Object result) {
        Bitmap bitmap = (Bitmap)result;
        if(bitmap != null) {
            if(this.handler == null) {
                this.loader.showImage(bitmap, this.imageView, this.url);
            } else {
                // The message carries what 0, the bitmap as obj, the caller's code in arg1 and the
                // URL under "path" in its data bundle.
                Message message = this.handler.obtainMessage(0, bitmap);
                message.arg1 = this.what;
                Bundle bundle = new Bundle();
                bundle.putString("path", this.url);
                message.setData(bundle);
                this.handler.sendMessage(message);
            }
        }

        super.onPostExecute(bitmap);
    }
}
