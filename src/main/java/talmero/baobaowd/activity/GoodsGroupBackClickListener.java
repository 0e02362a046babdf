/*
 * Click handler that finishes the goods group screen it was created with, returning to whatever
 * screen lies beneath it.
 */
package talmero.baobaowd.activity;

import android.view.View;

/**
 * Back button of the goods group screen.
 */
final class GoodsGroupBackClickListener implements View.OnClickListener {
	final GoodsGroupActivity activity;

	GoodsGroupBackClickListener(GoodsGroupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
