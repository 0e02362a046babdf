// Stand-in for Taobao TAE SDK's obfuscated com.taobao.tae.sdk.webview.d (hands a bridge call's success data back to the page's script).
package com.taobao.tae.sdk.webview;

public class d implements Runnable {

	private final BridgeCallbackContext mContext;
	private final String mData;

	public d(BridgeCallbackContext context, String data) {
		mContext = context;
		mData = data;
	}

	public void run() {
		BridgeCallbackContext.loadUrl(mContext, "javascript:window.HybridAPI.onSuccess(" + mContext.requestId + ",'"
				+ BridgeCallbackContext.escapeBackslashes(mData) + "');");
	}
}
