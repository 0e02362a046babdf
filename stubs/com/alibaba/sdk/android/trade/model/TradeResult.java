// Stand-in for Alibaba (Baichuan) SDK's com.alibaba.sdk.android.trade.model.TradeResult (orders paid and not paid by a trade).
package com.alibaba.sdk.android.trade.model;

import java.util.List;

public class TradeResult {

	public List<Long> paySuccessOrders;
	public List<Long> payFailedOrders;
}
