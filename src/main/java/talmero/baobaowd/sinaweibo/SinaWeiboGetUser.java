/*
 * Fetches the saved user's profile from users/show with the token and uid stored through
 * SinaWeiboPreferenceUtil, and returns the raw reply text.
 */
package talmero.baobaowd.sinaweibo;

import android.content.Context;

import com.weibo.sdk.android.WeiboParameters;
import com.weibo.sdk.android.api.WeiboAPI;
import com.weibo.sdk.android.net.HttpManager;

import talmero.baobaowd.help.LogFile;

/**
 * 读取已授权用户的微博资料（users/show），失败时为 null
 */
public class SinaWeiboGetUser {

	private Context mContext;

	public SinaWeiboGetUser(Context context) {
		mContext = context;
	}

	/**
	 * 同步请求，须在后台线程调用
	 */
	public String connect() {
		try {
			WeiboParameters params = new WeiboParameters();
			params.add("access_token", SinaWeiboPreferenceUtil.getInstance(mContext).getString("SINA_ACCESS_TOKEN", ""));
			// uid is the string saved at authorization; if none is saved, it is sent empty.
			params.add("uid", SinaWeiboPreferenceUtil.getInstance(mContext).getString("SINA_UID", ""));
			return HttpManager.openUrl(WeiboAPI.API_SERVER + "/users/show.json", WeiboAPI.HTTPMETHOD_GET, params, null);
		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
			return null;
		}
	}
}
