// Stand-in for Taobao TAE SDK's obfuscated com.taobao.tae.sdk.g (the session holder): hands on TaeSDK's session.
package com.taobao.tae.sdk;

import com.taobao.tae.sdk.model.Session;

public class g {

	private static final g INSTANCE = new g();

	public static g b() {
		return INSTANCE;
	}

	public Session h() {
		return TaeSDK.getSession();
	}
}
