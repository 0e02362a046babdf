/*
 * Adds selection to the hot-prize row. Each row mirrors its Gift's selected flag through the
 * view's selected state. Each bind attaches fresh click listeners, because a recycled row may now
 * show a different gift. Toggling and opening the gift link are done by the listener classes.
 */
package talmero.baobaowd.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import talmero.baobaowd.R;
import talmero.baobaowd.data.Gift;

import java.util.List;

/**
 * 兑奖中心的礼品列表：点左侧选中/取消礼品并通知页面重算积分，点图片打开礼品链接。
 */
public class PrizeAdapter extends HotPrizeAdapter {

	/** 选中礼品变化后回调，页面据此刷新所需积分 */
	public interface RefreshCallback {
		void refreshGift();
	}

	/**
	 * Kept so the select listener can check whether the hosting context implements
	 * RefreshCallback.
	 */
	Context mContext;

	public PrizeAdapter(List<Gift> list, Context context) {
		super(list, context);
		mContext = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		Gift gift = (Gift) getItem(position);
		view.setSelected(gift.isSelected());
		view.findViewById(R.id.hotprize_left_layout).setOnClickListener(
				new PrizeSelectClickListener(this, gift));
		view.findViewById(R.id.item_myprize_prize_iv).setOnClickListener(
				new PrizeGiftClickListener(this, gift));
		return view;
	}
}
