/*
 * Click handler that closes the pager screen by finishing the adapter's context, which must be an
 * Activity.
 */
package talmero.baobaowd.adapter;

import android.app.Activity;
import android.view.View;

final class ImagePagerCloseClickListener implements View.OnClickListener{
	final ImagePagerAdapter adapter;

	ImagePagerCloseClickListener(ImagePagerAdapter adapter){
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		((Activity) adapter.mContext).finish();
	}
}
