// Stand-in for Taobao TAE SDK's obfuscated com.taobao.tae.sdk.d.r (after the Taobao app answers a trade: carries on in the web view).
// No Taobao trade here: the order is unpaid, and the trade screen ends with a failure.
package com.taobao.tae.sdk.d;

import com.taobao.tae.sdk.constant.ResultCode;
import com.taobao.tae.sdk.ui.TradeWebViewActivity;
import com.taobao.tae.sdk.webview.TaeWebView;

public class r {

	private final TradeWebViewActivity mActivity;

	public r(TradeWebViewActivity activity, TaeWebView webView) {
		mActivity = activity;
	}

	public void execute(String taobaoResult) {
		mActivity.finishWithResultCode(ResultCode.SYSTEM_EXCEPTION);
	}
}
