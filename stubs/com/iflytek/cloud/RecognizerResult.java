// Stand-in for iFlytek speech SDK's com.iflytek.cloud.RecognizerResult (one recognised piece as iFlytek's JSON).
package com.iflytek.cloud;

public class RecognizerResult {

	private final String mResult;

	public RecognizerResult(String result) {
		mResult = result;
	}

	public String getResultString() {
		return mResult;
	}
}
