/*
 * Shows a loading overlay for one pager image while the image loader works, and hides it when the
 * load completes, is cancelled or fails. A failure also puts the error drawable into the image
 * view. Each callback then passes on to the base listener.
 */
package talmero.baobaowd.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import talmero.baobaowd.R;

final class PicPagerLoadingListener extends SimpleImageLoadingListener {

	private final RelativeLayout layout;
	private final ImageView imageView;
	final ViewPicPagerAdapter adapter;
	PicPagerLoadingListener (ViewPicPagerAdapter adapter,RelativeLayout layout,ImageView imageView){
		this.adapter=adapter;
		this.layout=layout;
		this.imageView=imageView;
	}

	@Override
	public final void onLoadingCancelled(String imageUri, View view) {
		layout.setVisibility(View.GONE);
		super.onLoadingCancelled(imageUri, view);
	}

	@Override
	public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// Only this callback tolerates a null layout; the cancel, fail and start callbacks require
		// one.
		if (layout != null)
			layout.setVisibility(View.GONE);
		super.onLoadingComplete(imageUri, view, loadedImage);
	}

	@Override
	public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		layout.setVisibility(View.GONE);
		// Replaces whatever the view was showing with the error drawable once the overlay is
		// hidden.
		imageView.setImageResource(R.drawable.bbwd_error);
		super.onLoadingFailed(imageUri, view, failReason);
	}

	@Override
	public final void onLoadingStarted(String imageUri, View view) {
		// Each of the three end callbacks sets the overlay back to GONE, so it stays visible only
		// while a load is running.
		layout.setVisibility(View.VISIBLE);
		super.onLoadingStarted(imageUri, view);
	}
}
