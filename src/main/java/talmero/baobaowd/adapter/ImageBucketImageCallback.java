/*
 * Bitmap-cache callback that sets a loaded bitmap only when the view's tag still equals the
 * requested URL in params[0], so a recycled view keeps its newer image; in every other case it
 * logs.
 */
package talmero.baobaowd.adapter;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import talmero.baobaowd.util.BitmapCache;

final class ImageBucketImageCallback implements BitmapCache.ImageCallback {
  final ImageBucketAdapter adapter;

  ImageBucketImageCallback(ImageBucketAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public final void imageLoad(ImageView imageView, Bitmap bitmap,
      Object... params) {
    if (imageView != null && bitmap != null) {
      String url = (String) params[0];
      // The equals call returns false when the tag is null, so the mismatch branch handles that
      // case.
      if (url != null && url.equals((String) imageView.getTag())) {
        imageView.setImageBitmap(bitmap);
      } else {
        Log.e(adapter.TAG, "callback, bmp not match");
      }
    } else {
      Log.e(adapter.TAG, "callback, bmp null");
    }
  }
}
