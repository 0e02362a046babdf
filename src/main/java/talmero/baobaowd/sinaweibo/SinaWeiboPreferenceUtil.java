/*
 * Process-wide store for Weibo login values, backed by the private preferences file
 * "sinaweibo_preference". getInstance creates the single instance on the first call, and every
 * save or remove commits synchronously.
 */
package talmero.baobaowd.sinaweibo;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 新浪微博登录信息（SINA_ACCESS_TOKEN、SINA_EXPIRES_TIME、SINA_UID ...）的存储
 */
public class SinaWeiboPreferenceUtil {

	private static SinaWeiboPreferenceUtil instance;

	private SharedPreferences mPreferences;

	private SinaWeiboPreferenceUtil(Context context) {
		// The application context is used so the singleton does not hold on to the Activity that
		// first asked for it.
		mPreferences = context.getApplicationContext().getSharedPreferences("sinaweibo_preference", Context.MODE_PRIVATE);
	}

	/**
	 * Synchronized so that two threads cannot create two instances. The context is used only on
	 * the first call and ignored after that.
	 */
	public static synchronized SinaWeiboPreferenceUtil getInstance(Context context) {
		if (instance == null) {
			instance = new SinaWeiboPreferenceUtil(context);
		}
		return instance;
	}

	public String getString(String key, String defValue) {
		return mPreferences.getString(key, defValue);
	}

	public void saveString(String key, String value) {
		// commit writes before returning, so a read right after sees the value, but it blocks the
		// calling thread.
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
