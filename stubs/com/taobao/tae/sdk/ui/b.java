// Stand-in for Taobao TAE SDK's obfuscated com.taobao.tae.sdk.ui.b (web view client of the trade screen): pages load in the screen's web view.
package com.taobao.tae.sdk.ui;

import android.webkit.WebViewClient;

public class b extends WebViewClient {

	public b(TradeWebViewActivity activity) {
	}
}
