// Stand-in for Taobao TAE SDK's com.taobao.tae.sdk.webview.BaseWebViewActivity (a screen showing one web page, the intent's "url").
package com.taobao.tae.sdk.webview;

import android.app.Activity;
import android.os.Bundle;

public class BaseWebViewActivity extends Activity {

	protected TaeWebView taeWebView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		taeWebView = new TaeWebView(this);
		setContentView(taeWebView);
		String url = getIntent().getStringExtra("url");
		if (url != null) {
			taeWebView.loadUrl(url);
		}
	}

	@Override
	protected void onDestroy() {
		if (taeWebView != null) {
			taeWebView.destroy();
		}
		super.onDestroy();
	}
}
