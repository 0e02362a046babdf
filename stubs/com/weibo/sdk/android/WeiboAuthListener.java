// Stand-in for Sina Weibo SDK's com.weibo.sdk.android.WeiboAuthListener (answer of a Weibo sign-in; the app's
// sinaweibo.AuthDialogListener implements it).
package com.weibo.sdk.android;

import android.os.Bundle;

public interface WeiboAuthListener {

	/** values: access_token, expires_in, uid, ... */
	void onComplete(Bundle values);

	void onWeiboException(WeiboException e);

	void onCancel();
}
