// Stand-in for Alibaba media SDK's com.alibaba.sdk.android.media.utils.NetworkResponse (an HTTP answer: status and body).
package com.alibaba.sdk.android.media.utils;

public class NetworkResponse {

	private final int mStatusCode;
	private final String mBody;

	public NetworkResponse(int statusCode, String body) {
		mStatusCode = statusCode;
		mBody = body;
	}

	public boolean isOk() {
		return mStatusCode == 200;
	}

	public int getStatusCode() {
		return mStatusCode;
	}

	public String getStrBody() {
		return mBody;
	}
}
