/*
 * Process-wide singleton over the private qq_preference SharedPreferences file that reads and
 * writes typed strings and longs and removes keys. It keeps the application context, so an
 * Activity passed in is not retained. Every write uses commit, which finishes the disk write
 * before it returns.
 */
package talmero.baobaowd.qq;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * QQ 登录信息（access_token、openid、expires_in、userinfo_json）的存储
 */
public class QQPreferenceUtil {

	private static QQPreferenceUtil instance;

	private SharedPreferences mPreferences;

	private QQPreferenceUtil(Context context) {
		mPreferences = context.getApplicationContext().getSharedPreferences("qq_preference", Context.MODE_PRIVATE);
	}

	/**
	 * The method is synchronized, so concurrent first calls create only one instance. Every later
	 * call ignores its context argument.
	 */
	public static synchronized QQPreferenceUtil getInstance(Context context) {
		if (instance == null) {
			instance = new QQPreferenceUtil(context);
		}
		return instance;
	}

	public String getString(String key, String defValue) {
		return mPreferences.getString(key, defValue);
	}

	public void saveString(String key, String value) {
		mPreferences.edit().putString(key, value).commit();
	}

	public long getLong(String key, long defValue) {
		return mPreferences.getLong(key, defValue);
	}

	public void saveLong(String key, long value) {
		mPreferences.edit().putLong(key, value).commit();
	}

	public void remove(String key) {
		mPreferences.edit().remove(key).commit();
	}
}
