// Stand-in for iFlytek speech SDK's com.iflytek.cloud.SpeechRecognizer (dictation engine).
// There is no recogniser here: start-up reports the error "component not installed" (21001) to its listener.
package com.iflytek.cloud;

import java.util.HashMap;
import java.util.Map;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SpeechRecognizer {

	/** ErrorCode.ERROR_COMPONENT_NOT_INSTALLED */
	public static final int ERROR_COMPONENT_NOT_INSTALLED = 21001;

	private final Map<String, String> mParams = new HashMap<String, String>();

	public static SpeechRecognizer createRecognizer(Context context, final InitListener listener) {
		if (listener != null) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				public void run() {
					listener.onInit(ERROR_COMPONENT_NOT_INSTALLED);
				}
			});
		}
		return new SpeechRecognizer();
	}

	/**
	 * The value is only stored and true always comes back; no engine reads these parameters.
	 */
	public boolean setParameter(String key, String value) {
		if (SpeechConstant.PARAMS.equals(key) && value == null) {
			mParams.clear();
		} else {
			mParams.put(key, value);
		}
		return true;
	}
}
