// Stand-in for Sina Weibo SDK's com.weibo.sdk.android.sso.SsoHandler (sign-in through the Weibo app).
// Weibo is not here: sign-in reports cancelled, unless a test's own call (setTestIdentity) hands it the
// signed-in values (access_token, expires_in, uid) to report.
package com.weibo.sdk.android.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.weibo.sdk.android.Weibo;
import com.weibo.sdk.android.WeiboAuthListener;

public class SsoHandler {

	private static Bundle sTestIdentity;

	/** For tests: the sign-in values to report; null reports cancelled. */
	public static void setTestIdentity(Bundle values) {
		sTestIdentity = values;
	}

	/**
	 * Both arguments are ignored here; the SDK keeps them to start the Weibo app or fall back to
	 * web sign-in.
	 */
	public SsoHandler(Activity activity, Weibo weibo) {
	}

	public void authorize(final WeiboAuthListener listener) {
		final Bundle values = sTestIdentity;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (values != null) {
					listener.onComplete(new Bundle(values));
				} else {
					listener.onCancel();
				}
			}
		});
	}

	/** The Weibo app's answer: there is none here (authorize already answered). */
	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
	}
}
