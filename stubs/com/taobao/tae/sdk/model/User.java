// Stand-in for Taobao TAE SDK's com.taobao.tae.sdk.model.User (the signed-in Taobao user).
package com.taobao.tae.sdk.model;

public class User {

	public String nick;
	public String avatarUrl;

	public User(String nick, String avatarUrl) {
		this.nick = nick;
		this.avatarUrl = avatarUrl;
	}
}
