// Stand-in for Taobao TAE SDK's obfuscated com.taobao.tae.sdk.l (falls back when the Taobao app answers oddly).
// There is no Taobao app here: a() forgets nothing and b(activity) closes the screen that waited for it.
package com.taobao.tae.sdk;

import android.app.Activity;

public class l {

	public static void a() {
	}

	public static void b(Activity activity) {
		if (activity != null) {
			activity.finish();
		}
	}
}
