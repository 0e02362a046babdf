// Stand-in for Taobao TAE SDK's obfuscated com.taobao.tae.sdk.f_2 (cookie keeping of the trade web view).
package com.taobao.tae.sdk;

import android.webkit.CookieManager;

public class f_2 {

	/** Removes the session cookies. */
	public static void b() {
		CookieManager.getInstance().removeSessionCookies(null);
	}

	/** Writes the cookies to storage. */
	public static void d() {
		CookieManager.getInstance().flush();
	}
}
