// Stand-in for Umeng analytics' obfuscated class com.umeng.analytics.a_2 (MobclickAgent under its shrunk name: page start/end, events, durations): records nothing.
package com.umeng.analytics;

import android.content.Context;

public class a_2 {

	/** onPageStart */
	public static void a(String page) {
	}

	/** onEvent */
	public static void a(Context context, String eventId) {
	}

	/** onEvent with a label */
	public static void a(Context context, String eventId, String label) {
	}

	/** onPageEnd */
	public static void b(String page) {
	}

	/** update online config */
	public static void b() {
	}

	/** onEventBegin */
	public static void b(Context context, String eventId) {
	}

	/** onEventEnd */
	public static void c(Context context, String eventId) {
	}
}
