// Stand-in for Taobao TAE SDK's com.taobao.tae.sdk.callback.LoginCallback (answer of a Taobao sign-in).
package com.taobao.tae.sdk.callback;

import com.taobao.tae.sdk.model.Session;

public interface LoginCallback {

	void onSuccess(Session session);

	void onFailure(int code, String message);
}
