/*
 * Reuses HotPrizeAdapter with no added behaviour; only the constructor is passed through.
 */
package talmero.baobaowd.adapter;

import android.content.Context;

import talmero.baobaowd.data.Gift;

import java.util.List;

/**
 * 积分商城的礼品列表，行与 HotPrizeAdapter 相同（描述、金币价格、图片）。
 */
public class MallAdapter extends HotPrizeAdapter {

	public MallAdapter(List<Gift> list, Context context) {
		super(list, context);
	}
}
