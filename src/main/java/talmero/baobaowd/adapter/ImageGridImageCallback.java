/*
 * Bitmap-cache callback for grid cells that applies the bitmap only if the view's tag still equals
 * the URL in objects[0], because the cell may have been recycled for another image; a null view, a
 * null bitmap or a mismatch is only logged under the adapter's TAG.
 */
package talmero.baobaowd.adapter;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import talmero.baobaowd.util.BitmapCache;

final class ImageGridImageCallback implements BitmapCache.ImageCallback
{
  final ImageGridAdapter adapter;

  ImageGridImageCallback(ImageGridAdapter adapter) {
    this.adapter = adapter;
  }

  public final void imageLoad(ImageView imageView, Bitmap bitmap, Object[] objects) {
    if ((imageView != null) && (bitmap != null)) {
      String url = (String)objects[0];
      if ((url != null) && (url.equals((String)imageView.getTag())))
        imageView.setImageBitmap(bitmap);
      else
        Log.e(adapter.TAG, "callback, bmp not match");
    }else
    	Log.e(adapter.TAG, "callback, bmp null");
  }
}
