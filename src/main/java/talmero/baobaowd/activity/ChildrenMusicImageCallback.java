/*
 * Image callback that shows a loaded bitmap in ChildrenMusicActivity.mSubjectIv as a cropped,
 * rounded image. A null bitmap leaves the view unchanged.
 */
package talmero.baobaowd.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import talmero.baobaowd.util.BitmapLoader.ImageCallback;
import talmero.baobaowd.util.ConversionHelper;
import talmero.baobaowd.util.ImageHelper;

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
    		// The side is the smallest of 120dp in pixels and the bitmap's width and height. For
    		// example, if 120dp is 360px and the bitmap is 500x300, the side is 300.
    		int dpWidth = Math.min(ConversionHelper.dipToPx(120, activity), Math.min(bitmap.getWidth(), bitmap.getHeight()));
    		// Crops the top-left square of up to 120dp, limited to the bitmap's size in pixels.
    		Bitmap roundBitmap = Bitmap.createBitmap(bitmap, 0, 0, dpWidth, dpWidth);
    		
    		activity.mSubjectIv.setBitmap(ImageHelper.toRoundBitmap(roundBitmap));
    	}
	}

}
