// Stand-in for Alibaba (Baichuan) SDK's com.alibaba.sdk.android.callback.InitResultCallback (answer of the SDK start-up).
package com.alibaba.sdk.android.callback;

public interface InitResultCallback {

	void onSuccess();

	void onFailure(int code, String message);
}
