// Stand-in for iFlytek speech SDK's com.iflytek.cloud.SpeechError (a recognition error).
package com.iflytek.cloud;

public class SpeechError extends Exception {

	private final int mErrorCode;

	public SpeechError(int errorCode, String description) {
		super(description);
		mErrorCode = errorCode;
	}

	public int getErrorCode() {
		return mErrorCode;
	}
}
