/*
 * Follows the account whose screen name is the app string baobaowdapp, using the token saved
 * through SinaWeiboPreferenceUtil, and returns the raw reply of friendships/create.
 */
package talmero.baobaowd.sinaweibo;

import android.content.Context;

import com.weibo.sdk.android.WeiboParameters;
import com.weibo.sdk.android.api.WeiboAPI;
import com.weibo.sdk.android.net.HttpManager;

import talmero.baobaowd.R;
import talmero.baobaowd.help.LogFile;

/**
 * 关注本应用的官方微博（friendships/create），失败时为 null
 */
public class SinaWeiboAttention {

	private Context mContext;

	public SinaWeiboAttention(Context context) {
		mContext = context;
	}

	/**
	 * 同步请求，须在后台线程调用
	 */
	public String connect() {
		try {
			WeiboParameters params = new WeiboParameters();
			// If no token is saved, an empty string is sent instead of skipping the call.
			params.add("access_token", SinaWeiboPreferenceUtil.getInstance(mContext).getString("SINA_ACCESS_TOKEN", ""));
			params.add("screen_name", mContext.getString(R.string.baobaowdapp));
			return HttpManager.openUrl(WeiboAPI.API_SERVER + "/friendships/create.json", WeiboAPI.HTTPMETHOD_POST, params, null);
		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
			return null;
		}
	}
}
