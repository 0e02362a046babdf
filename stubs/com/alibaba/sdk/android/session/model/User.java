// Stand-in for Alibaba (Baichuan) SDK's com.alibaba.sdk.android.session.model.User (the signed-in Taobao user).
package com.alibaba.sdk.android.session.model;

public class User {

	public String nick;
	public String avatarUrl;

	public User(String nick, String avatarUrl) {
		this.nick = nick;
		this.avatarUrl = avatarUrl;
	}
}
