// Stand-in for Alibaba media SDK's com.alibaba.sdk.android.media.utils.PreferenceUtils (the upload tokens' SharedPreferences).
package com.alibaba.sdk.android.media.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils {

	private static PreferenceUtils sInstance;
	private final SharedPreferences mPreferences;

	private PreferenceUtils(Context context) {
		mPreferences = context.getSharedPreferences("alibaba_media_token", Context.MODE_PRIVATE);
	}

	public static synchronized PreferenceUtils getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new PreferenceUtils(context);
		}
		return sInstance;
	}

	public SharedPreferences getPreferences() {
		return mPreferences;
	}

	public String getValue(String key) {
		return mPreferences.getString(key, null);
	}

	public void commit(String key, String value) {
		mPreferences.edit().putString(key, value).commit();
	}

	public void remove(String key) {
		mPreferences.edit().remove(key).commit();
	}
}
