// Stand-in for iFlytek speech SDK's com.iflytek.cloud.SpeechUtility (registers the app key with the speech service).
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {

	/**
	 * The context and params are ignored and nothing is registered.
	 */
	public static SpeechUtility createUtility(Context context, String params) {
		return new SpeechUtility();
	}
}
