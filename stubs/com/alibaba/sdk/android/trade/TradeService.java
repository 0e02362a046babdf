// Stand-in for Alibaba (Baichuan) SDK's com.alibaba.sdk.android.trade.TradeService (shows a Taobao item, cart or trade page
// and reports the payment). Taobao trade is not here: nothing is paid, and every trade answers "user cancel" (unpaid).
package com.alibaba.sdk.android.trade;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.ResultCode;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TaokeParams;
import com.alibaba.sdk.android.trade.page.Page;

public class TradeService {

	public void show(Page page, TaokeParams taokeParams, Activity activity, Object uiSettings, final TradeProcessCallback callback) {
		if (callback == null) {
			return;
		}
		// This stub opens no page and always fails with USER_CANCEL, unlike the SDK's show.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				callback.onFailure(ResultCode.USER_CANCEL.code, ResultCode.USER_CANCEL.message);
			}
		});
	}
}
