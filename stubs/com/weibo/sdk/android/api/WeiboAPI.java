// Stand-in for Sina Weibo SDK's com.weibo.sdk.android.api.WeiboAPI (base of the open-API wrappers: sends a request with
// the sign-in token and hands the answer to a RequestListener on the main thread). Answers come from HttpManager.
package com.weibo.sdk.android.api;

import android.os.Handler;
import android.os.Looper;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.WeiboParameters;
import com.weibo.sdk.android.net.HttpManager;
import com.weibo.sdk.android.net.RequestListener;

public abstract class WeiboAPI {

	/** The Weibo open API (a key for HttpManager's answers; never connected to here). */
	public static final String API_SERVER = "weibo:/2";
	public static final String HTTPMETHOD_POST = "POST";
	public static final String HTTPMETHOD_GET = "GET";

	private final Oauth2AccessToken mAccessToken;

	public WeiboAPI(Oauth2AccessToken accessToken) {
		mAccessToken = accessToken;
	}

	/**
	 * Unlike the SDK, which sends from a worker thread and answers there, this stub calls
	 * HttpManager on the caller's thread and answers on the main thread.
	 */
	protected void request(String url, WeiboParameters params, String httpMethod, final RequestListener listener) {
		String response = null;
		WeiboException error = null;
		if (mAccessToken == null || !mAccessToken.isSessionValid()) {
			error = new WeiboException("not signed in to Weibo", 401);
		} else {
			params.add("access_token", mAccessToken.getToken());
			try {
				response = HttpManager.openUrl(url, httpMethod, params, null);
			} catch (WeiboException e) {
				error = e;
			}
		}
		final String answer = response;
		final WeiboException failure = error;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (failure != null) {
					listener.onError(failure);
				} else {
					listener.onComplete(answer);
				}
			}
		});
	}
}
