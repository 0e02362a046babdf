// Stand-in for Taobao TAE SDK's obfuscated com.taobao.tae.sdk.webview.e (hands a bridge call's failure data back to the page's script).
package com.taobao.tae.sdk.webview;

public class e implements Runnable {

	private final BridgeCallbackContext mContext;
	private final String mData;

	public e(BridgeCallbackContext context, String data) {
		mContext = context;
		mData = data;
	}

	public void run() {
		BridgeCallbackContext.loadUrl(mContext, "javascript:window.HybridAPI.onFailure(" + mContext.requestId + ",'"
				+ BridgeCallbackContext.escapeBackslashes(mData) + "');");
	}
}
