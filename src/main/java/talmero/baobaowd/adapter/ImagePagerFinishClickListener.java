/*
 * Click handler that finishes the pager's host; mContext must be a ShowImageActivity here, or the
 * cast throws.
 */
package talmero.baobaowd.adapter;

import android.view.View;

import talmero.baobaowd.activity.ShowImageActivity;

final class ImagePagerFinishClickListener implements View.OnClickListener{
	final ImagePagerAdapter adapter;

	ImagePagerFinishClickListener(ImagePagerAdapter adapter){
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		((ShowImageActivity) adapter.mContext).finish();
	}
}
