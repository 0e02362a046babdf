/*
 * Runs on the looper of the thread that created the loader, because the no-argument Handler
 * constructor binds to the current thread. The callback and view are read from the loader when
 * each message arrives, not when its download started.
 */
package talmero.baobaowd.util;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

/**
 * Sends load results to the callback on the handler's thread. What 1 carries a Bitmap in obj, and
 * what 2 reports a failure as null.
 */
final class SoftCacheImageLoadHandler extends Handler {

	final SoftCacheBitmapLoader loader;

	SoftCacheImageLoadHandler(SoftCacheBitmapLoader loader) {
		this.loader = loader;
	}

	@Override
	public final void handleMessage(Message message) {
		// Other what values are ignored, and a missing callback drops the result without notice.
		if (message.what == 1) {
			Bitmap bitmap = (Bitmap) message.obj;
			if (this.loader.imageCallback != null) {
				this.loader.imageCallback.imageLoad(
						this.loader.imageView, bitmap);
			}
		} else if (message.what == 2) {
			if (this.loader.imageCallback != null) {
				this.loader.imageCallback.imageLoad(
						this.loader.imageView, null);
			}
		}
	}
}
