// Stand-in for Taobao TAE SDK's obfuscated com.taobao.tae.sdk.d.i (after the Taobao app signs in: fetches the session).
// Reports the session only when it is logged in (a test's own session); otherwise the sign-in fails.
package com.taobao.tae.sdk.d;

import android.app.Activity;

import com.taobao.tae.sdk.TaeSDK;
import com.taobao.tae.sdk.callback.LoginCallback;
import com.taobao.tae.sdk.constant.ResultCode;
import com.taobao.tae.sdk.model.Session;

public class i {

	private final LoginCallback mCallback;

	public i(Activity activity, LoginCallback callback) {
		mCallback = callback;
	}

	public void execute(String taobaoResult) {
		Session session = TaeSDK.getSession();
		if (session.isLogin()) {
			mCallback.onSuccess(session);
		} else {
			mCallback.onFailure(ResultCode.SYSTEM_EXCEPTION.code, ResultCode.SYSTEM_EXCEPTION.message);
		}
	}
}
