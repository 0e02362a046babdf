/*
 * Handles the three outcomes of the Weibo authorization dialog. On success it stores the token,
 * uid, expiry and remind_in through SinaWeiboPreferenceUtil, rebuilds the shared
 * SinaWeiboUtil.mAccessToken and asks util to show the user. On error or cancel it reports false
 * to util.listener, if one is set.
 */
package talmero.baobaowd.sinaweibo;

import android.os.Bundle;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.WeiboAuthListener;
import com.weibo.sdk.android.WeiboException;

/**
 * 微博授权回调：保存令牌，再取用户信息（ShareUserInfoCallback 通知 listener）
 */
/*package*/
final class AuthDialogListener implements WeiboAuthListener {

	final SinaWeiboUtil util;

	AuthDialogListener(final SinaWeiboUtil caller) {
		util = caller;
	}

	public void onComplete(Bundle values) {
		String token = values.getString("access_token");
		String uid = values.getString("uid");
		// expires_in is in seconds from now; e.g. "7200" gives the current time plus 7,200,000 ms.
		// A missing value gives the current time, and a non-numeric one throws
		// NumberFormatException.
		long expiresTime = System.currentTimeMillis() + Long.parseLong(values.getString("expires_in", "0")) * 1000;
		SinaWeiboPreferenceUtil prefs = SinaWeiboPreferenceUtil.getInstance(SinaWeiboUtil.mContext);
		prefs.saveString("SINA_ACCESS_TOKEN", token);
		prefs.saveLong("SINA_EXPIRES_TIME", expiresTime);
		prefs.saveString("SINA_UID", uid);
		prefs.saveString("SINA_REMIND_IN", values.getString("remind_in", ""));
		SinaWeiboUtil.mAccessToken = new Oauth2AccessToken();
		SinaWeiboUtil.mAccessToken.c(token);
		SinaWeiboUtil.mAccessToken.setExpiresTime(expiresTime);
		// uid must be numeric here; a missing or non-numeric uid throws before show runs.
		util.show(Long.parseLong(uid));
	}

	public void onWeiboException(WeiboException e) {
		Util.showToast(SinaWeiboUtil.mContext, "授权失败：" + e.getMessage());
		if (util.listener != null)
			util.listener.onResult(false);
	}

	public void onCancel() {
		if (util.listener != null)
			util.listener.onResult(false);
	}
}
