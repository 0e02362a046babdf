// Stand-in for Sina Weibo SDK's com.weibo.sdk.android.Weibo (the app's Weibo key and sign-in redirect address).
package com.weibo.sdk.android;

public class Weibo {

	private static Weibo sInstance;

	public final String appKey;
	public final String redirectUrl;

	private Weibo(String appKey, String redirectUrl) {
		this.appKey = appKey;
		this.redirectUrl = redirectUrl;
	}

	public static synchronized Weibo getInstance(String appKey, String redirectUrl) {
		if (sInstance == null) {
			sInstance = new Weibo(appKey, redirectUrl);
		}
		return sInstance;
	}
}
