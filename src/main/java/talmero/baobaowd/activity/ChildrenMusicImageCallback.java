package talmero.baobaowd.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import talmero.baobaowd.util.BitmapLoader.ImageCallback;
import talmero.baobaowd.util.ConversionHelper;
import talmero.baobaowd.util.ImageHelper;

/**
 * Shows a loaded image as a round 120dp subject picture.
 */
final class ChildrenMusicImageCallback implements ImageCallback
{

	final ChildrenMusicActivity activity;
	
	ChildrenMusicImageCallback(ChildrenMusicActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void imageLoad(ImageView imageView, Bitmap bitmap)
	{
		if (bitmap != null)
    	{
    		int dpWidth = ConversionHelper.dipToPx(120, activity);
    		// Crops the top-left 120dp square, so the bitmap must be at least that wide and tall
    		// in pixels.
    		Bitmap roundBitmap = Bitmap.createBitmap(bitmap, 0, 0, dpWidth, dpWidth);
    		
    		activity.mSubjectIv.setBitmap(ImageHelper.toRoundBitmap(roundBitmap));
    	}
	}

}
