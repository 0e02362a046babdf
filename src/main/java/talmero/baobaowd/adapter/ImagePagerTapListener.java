/*
 * Single-tap handler for the zoomable photo view: a tap anywhere, whatever x and y are, finishes
 * the host, which must be a ShowImageActivity.
 */
package talmero.baobaowd.adapter;

import android.view.View;

import talmero.baobaowd.activity.ShowImageActivity;
import talmero.baobaowd.defineview.ximageview.PhotoViewAttacher;

final class ImagePagerTapListener implements PhotoViewAttacher.OnViewTapListener{
	final ImagePagerAdapter adapter;

	ImagePagerTapListener(ImagePagerAdapter adapter){
		this.adapter = adapter;
	}
	
	@Override
	public final void onViewTap(View view, float x, float y) {
		((ShowImageActivity) adapter.mContext).finish();
	}
}
