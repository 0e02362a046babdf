/*
 * Clears the adapter's downloading flag whenever a medal image load finishes, and redraws the list
 * only when a bitmap actually arrived.
 */
package talmero.baobaowd.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import talmero.baobaowd.util.BitmapLoader.ImageCallback;

final class MedalImageCallback implements ImageCallback {
	final MedalAdapter adapter;

	MedalImageCallback(MedalAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void imageLoad(ImageView imageView, Bitmap bitmap) {
		adapter.downloading = false;
		if (bitmap != null) {
			adapter.notifyDataSetChanged();
		}
	}
}
