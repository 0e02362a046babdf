// Stand-in for Alibaba media SDK's com.alibaba.sdk.android.media.utils.FailReason (why an upload failed).
package com.alibaba.sdk.android.media.utils;

public class FailReason {

	private final String mMessage;

	public FailReason(String message) {
		mMessage = message;
	}

	public String getMessage() {
		return mMessage;
	}

	@Override
	public String toString() {
		return "FailReason: " + mMessage;
	}
}
