// Stand-in for Taobao TAE SDK's com.taobao.tae.sdk.callback.TradeProcessCallback (answer of a trade screen).
package com.taobao.tae.sdk.callback;

import com.taobao.tae.sdk.model.TradeResult;

public interface TradeProcessCallback {

	void onPaySuccess(TradeResult tradeResult);

	void onFailure(int code, String message);
}
