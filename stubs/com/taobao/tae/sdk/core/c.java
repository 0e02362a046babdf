// Stand-in for Taobao TAE SDK's obfuscated com.taobao.tae.sdk.core.c (user-track statistics): records nothing.
package com.taobao.tae.sdk.core;

import android.app.Activity;

public class c {

	private static final c INSTANCE = new c();

	public static c a() {
		return INSTANCE;
	}

	/** Sends one tracked event: recorded nowhere. */
	public void a(String event, Activity activity) {
	}
}
