/*
 * Carries the WebView and request id of one bridge call and sends its outcome back: failures and
 * successes are reduced to a string through h.a, then handed to d_2.a wrapped in e or d objects
 * built with this context.
 */
package com.taobao.tae.sdk.webview;

import android.app.Activity;
import android.webkit.WebView;

import com.taobao.tae.sdk.constant.ResultCode;
import com.taobao.tae.sdk.d_2;
import com.taobao.tae.sdk.e.h;
import com.taobao.tae.sdk.model.Result;

public class BridgeCallbackContext {
	public WebView webView;
	public int requestId;

	// doubles every backslash
	static String escapeBackslashes(String s) {
		// Example: the three characters a\b become the four characters a\\b.
		return s.replace("\\", "\\\\");
	}

	static void loadUrl(BridgeCallbackContext context, String url) {
		if (context.webView != null) {
			context.webView.loadUrl(url);
		}
	}

	/**
	 * Requires the WebView to have been created with an Activity context, or the cast fails.
	 */
	public Activity getActivity() {
		return (Activity) webView.getContext();
	}

	public void onFailure(ResultCode resultCode) {
		onFailure(Result.result(resultCode));
	}

	public void onFailure(Result<?> result) {
		onFailure(h.a(result));
	}

	public void onFailure(String data) {
		d_2.a(new e(this, data));
	}

	public void success(Result<?> result) {
		success(h.a(result));
	}

	public void success(String data) {
		d_2.a(new d(this, data));
	}
}
