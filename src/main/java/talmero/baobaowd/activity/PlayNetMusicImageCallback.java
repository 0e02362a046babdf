/*
 * Image-load callback that turns a downloaded cover into the round picture on the music screen.
 */
package talmero.baobaowd.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import talmero.baobaowd.util.BitmapLoader.ImageCallback;
import talmero.baobaowd.util.ConversionHelper;
import talmero.baobaowd.util.ImageHelper;

/**
 * Shows a downloaded album cover as a round 120dp picture in PlayNetMusicActivity.
 */
final class PlayNetMusicImageCallback implements ImageCallback {
	final PlayNetMusicActivity activity;

	PlayNetMusicImageCallback(PlayNetMusicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void imageLoad(ImageView imageView, Bitmap bitmap) {
		// A failed load passes null and leaves the current picture in place.
		if (bitmap != null) {
			// The side is the smallest of 120dp in pixels and the bitmap's two sides, so the crop
			// never runs past the bitmap; at density 2.0 and a 300x200 cover, min(240, 200) gives
			// a 200x200 square.
			int size = Math.min(ConversionHelper.dipToPx(120, activity), Math.min(bitmap.getWidth(), bitmap.getHeight()));
			// Crops the top-left square of up to 120dp before rounding, as for a cached cover.
			Bitmap roundBitmap = Bitmap.createBitmap(bitmap, 0, 0, size, size);
			// Always drawn into mSubjectIv, whichever view the loader reports.
			activity.mSubjectIv.setBitmap(ImageHelper.toRoundBitmap(roundBitmap));
		}
	}
}
