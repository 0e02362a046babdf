// Stand-in for Sina Weibo SDK's com.weibo.sdk.android.WeiboException (a failed Weibo call and its status code).
package com.weibo.sdk.android;

public class WeiboException extends Exception {

	private final int mStatusCode;

	public WeiboException(String message) {
		this(message, -1);
	}

	public WeiboException(String message, int statusCode) {
		super(message);
		mStatusCode = statusCode;
	}

	public int getStatusCode() {
		return mStatusCode;
	}
}
