// Stand-in for Tencent QQ Connect's obfuscated com.tencent.connect.a_2 (UserInfo: fetches the signed-in QQ user's profile).
// Hands on the answer a test set for "user/get_simple_userinfo" when signed in; otherwise reports an error.
package com.tencent.connect;

import org.json.JSONObject;

import android.os.Handler;
import android.os.Looper;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

public class a_2 {

	private final Tencent mToken;

	public a_2(Tencent token) {
		mToken = token;
	}

	/** getUserInfo */
	public void a(final IUiListener listener) {
		final JSONObject info = mToken.isSessionValid() ? Tencent.userInfoForTest() : null;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (info != null) {
					listener.onComplete((Object) info);
				} else {
					listener.onError(new UiError(-1, "QQ is not signed in", null));
				}
			}
		});
	}
}
