// Stand-in for Taobao TAE SDK's obfuscated com.taobao.tae.sdk.ui.a_2 (web view client of the login screen): pages load in the screen's web view.
package com.taobao.tae.sdk.ui;

import android.webkit.WebViewClient;

public class a_2 extends WebViewClient {

	public a_2(LoginWebViewActivity activity) {
	}
}
