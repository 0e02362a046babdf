// Stand-in for Alibaba (Baichuan) SDK's com.alibaba.sdk.android.trade.callback.TradeProcessCallback (answer of a trade).
package com.alibaba.sdk.android.trade.callback;

import com.alibaba.sdk.android.trade.model.TradeResult;

public interface TradeProcessCallback {

	void onPaySuccess(TradeResult tradeResult);

	void onFailure(int code, String message);
}
