package talmero.baobaowd.sinaweibo;

import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.net.RequestListener;

import talmero.baobaowd.help.LogFile;

import org.json.JSONException;
import org.json.JSONObject;

/*package*/
final class ShareUserInfoCallback implements RequestListener {
	
	final SinaWeiboUtil util;
	
	ShareUserInfoCallback(final SinaWeiboUtil caller) {
		super();
		util = caller;
	}

	public void onError(WeiboException error) {
		Util.showToast(
				SinaWeiboUtil.mContext,
				"分享失败，请检查网络连接。"
						+ "出错信息：" + error.getMessage());
		
		if(util.listener!=null)
			util.listener.onResult(false);
	}

	public void onComplete(String response) {
		try {
			JSONObject jsonObject = new JSONObject(response);
			String name = jsonObject.optString("name");//用户名name
			SinaWeiboPreferenceUtil.getInstance(
					SinaWeiboUtil.mContext).saveString(
					"SINA_USER_NAME", name);
							
			SinaWeiboPreferenceUtil.getInstance(
						SinaWeiboUtil.mContext).saveString(
						"SINA_USERINFO_JSON ", response);
			
			if(util.listener!=null)
				util.listener.onResult(true);
		} catch (JSONException e) {
			LogFile.SaveExceptionLog(e);
		}
	}
}
