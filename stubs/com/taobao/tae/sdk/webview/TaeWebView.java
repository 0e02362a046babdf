// Stand-in for the web view of Taobao TAE SDK's BaseWebViewActivity (field taeWebView; its class name is not in the code).
package com.taobao.tae.sdk.webview;

import android.content.Context;
import android.webkit.WebView;

public class TaeWebView extends WebView {

	public TaeWebView(Context context) {
		super(context);
		getSettings().setJavaScriptEnabled(true);
	}

	/** Adds the login page's bridges; no Taobao login page answers them here. */
	public void addLoginBridge() {
	}
}
