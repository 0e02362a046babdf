// Stand-in for Alibaba (Baichuan) SDK's com.alibaba.sdk.android.session.model.Session (the Taobao sign-in session).
// new Session() is "not logged in"; only a test builds a logged-in one with its own user.
package com.alibaba.sdk.android.session.model;

public class Session {

	private final String mUserId;
	private final User mUser;
	private final Long mLoginTime;

	public Session() {
		this(null, null, null);
	}

	public Session(String userId, User user, Long loginTime) {
		mUserId = userId;
		mUser = user;
		mLoginTime = loginTime;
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

	public Long getLoginTime() {
		return mLoginTime;
	}
}
