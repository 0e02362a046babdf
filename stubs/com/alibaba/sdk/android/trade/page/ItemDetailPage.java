// Stand-in for Alibaba (Baichuan) SDK's com.alibaba.sdk.android.trade.page.ItemDetailPage (the Taobao page of one item).
package com.alibaba.sdk.android.trade.page;

import java.util.Map;

public class ItemDetailPage extends Page {

	public final String itemId;

	public ItemDetailPage(String itemId, Map<String, String> params) {
		super(null, params);
		this.itemId = itemId;
	}
}
