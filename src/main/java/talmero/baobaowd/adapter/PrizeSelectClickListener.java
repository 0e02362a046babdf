/*
 * Flips the flag on the gift it was built with and redraws the list. Only after that does it call
 * refreshGift, so the page recomputes from the updated flags. Contexts that do not implement
 * RefreshCallback get no callback at all.
 */
package talmero.baobaowd.adapter;

import android.view.View;

import talmero.baobaowd.data.Gift;

/**
 * 切换礼品的选中状态，刷新列表并通知页面。
 */
final class PrizeSelectClickListener implements View.OnClickListener {

	private final Gift gift;
	final PrizeAdapter adapter;

	PrizeSelectClickListener(PrizeAdapter adapter, Gift gift) {
		this.adapter = adapter;
		this.gift = gift;
	}

	@Override
	public final void onClick(View v) {
		gift.setSelected(!gift.isSelected());
		adapter.notifyDataSetChanged();
		if (adapter.mContext instanceof PrizeAdapter.RefreshCallback) {
			((PrizeAdapter.RefreshCallback) adapter.mContext).refreshGift();
		}
	}
}
