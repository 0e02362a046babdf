// Stand-in for Taobao TAE SDK's obfuscated com.taobao.tae.sdk.e.m (SDK log), on android.util.Log.
package com.taobao.tae.sdk.e;

import android.util.Log;

public class m {

	/** Whether debug logging is on. */
	public static boolean a() {
		return false;
	}

	public static void a(Throwable t) {
		Log.e("TaeSDK", "", t);
	}

	public static void a(String tag, String message) {
		Log.e(tag, message);
	}

	public static void b(String tag, String message) {
		Log.d(tag, message);
	}
}
