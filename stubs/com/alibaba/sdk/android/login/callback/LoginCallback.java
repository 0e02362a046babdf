// Stand-in for Alibaba (Baichuan) SDK's com.alibaba.sdk.android.login.callback.LoginCallback (answer of a Taobao sign-in).
package com.alibaba.sdk.android.login.callback;

import com.alibaba.sdk.android.session.model.Session;

public interface LoginCallback {

	void onSuccess(Session session);

	void onFailure(int code, String message);
}
