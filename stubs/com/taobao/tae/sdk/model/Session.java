// Stand-in for Taobao TAE SDK's com.taobao.tae.sdk.model.Session (the Taobao sign-in session).
// new Session() is "not logged in"; only a test builds a logged-in one with its own user.
package com.taobao.tae.sdk.model;

public class Session {

	private final String mUserId;
	private final User mUser;

	public Session() {
		this(null, null);
	}

	public Session(String userId, User user) {
		mUserId = userId;
		mUser = user;
	}

	public boolean isLogin() {
		return mUserId != null;
	}

	public String getUserId() {
		return mUserId;
	}

	public User getUser() {
		return mUser;
	}
}
