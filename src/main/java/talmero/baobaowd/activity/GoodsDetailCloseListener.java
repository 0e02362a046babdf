/*
 * Click listener that closes GoodsDetailActivity by calling finish on it, which ends that screen.
 */
package talmero.baobaowd.activity;

import android.view.View;

final class GoodsDetailCloseListener implements View.OnClickListener {
	GoodsDetailActivity activity;

	GoodsDetailCloseListener(GoodsDetailActivity goodsDetailActivity) {
		this.activity = goodsDetailActivity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
