// Stand-in for Taobao TAE SDK's obfuscated com.taobao.tae.sdk.d_2 (runs a task on the main thread).
package com.taobao.tae.sdk;

import android.os.Handler;
import android.os.Looper;

public class d_2 {

	public static void a(Runnable task) {
		new Handler(Looper.getMainLooper()).post(task);
	}
}
