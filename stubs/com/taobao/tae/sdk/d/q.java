// Stand-in for Taobao TAE SDK's obfuscated com.taobao.tae.sdk.d.q (after Alipay answers: asks the trade server whether the order is paid).
// No trade server here: the order is unpaid, and the trade screen ends with a failure.
package com.taobao.tae.sdk.d;

import com.taobao.tae.sdk.constant.ResultCode;
import com.taobao.tae.sdk.ui.TradeWebViewActivity;

public class q {

	private final TradeWebViewActivity mActivity;

	public q(TradeWebViewActivity activity) {
		mActivity = activity;
	}

	public void execute() {
		mActivity.finishWithResultCode(ResultCode.SYSTEM_EXCEPTION);
	}
}
