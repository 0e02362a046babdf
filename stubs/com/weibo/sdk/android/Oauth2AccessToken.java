// Stand-in for Sina Weibo SDK's com.weibo.sdk.android.Oauth2AccessToken (a Weibo sign-in token and its expiry).
package com.weibo.sdk.android;

public class Oauth2AccessToken {

	private String mToken = "";
	private long mExpiresTime;

	/** setToken */
	public void c(String token) {
		mToken = token;
	}

	public String getToken() {
		return mToken;
	}

	public long getExpiresTime() {
		return mExpiresTime;
	}

	public void setExpiresTime(long expiresTime) {
		mExpiresTime = expiresTime;
	}

	public boolean isSessionValid() {
		return mToken != null && mToken.length() > 0 && System.currentTimeMillis() < mExpiresTime;
	}
}
