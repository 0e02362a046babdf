/*
 * Click listener for store pager items whose onClick body is empty, so a tap triggers nothing
 * here.
 */
package talmero.baobaowd.adapter;

import android.view.View;

final class StorePagerClickListener implements View.OnClickListener {
	final StorePagerAdapter adapter;
	StorePagerClickListener(StorePagerAdapter adapter)
	{
		this.adapter=adapter;
	}
	@Override
	public final void onClick(View v) {
	}
}
