// Stand-in for Umeng analytics' com.umeng.analytics.MobclickAgent (page and event statistics): records nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

	public static void onPageStart(String page) {
	}

	public static void onPageEnd(String page) {
	}

	public static void onEvent(Context context, String eventId) {
	}

	public static void onEvent(Context context, String eventId, String label) {
	}

	public static void onEventBegin(Context context, String eventId) {
	}

	public static void onEventEnd(Context context, String eventId) {
	}

	/**
	 * Fetches nothing here; Umeng loads the app's online parameters.
	 */
	public static void updateOnlineConfig(Context context) {
	}
}
