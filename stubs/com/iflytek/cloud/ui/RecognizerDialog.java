// Stand-in for iFlytek speech SDK's com.iflytek.cloud.ui.RecognizerDialog (the dictation dialog).
// There is no recogniser here: start-up tells its InitListener "component not installed" (21001), and
// show() reports that error to the result listener instead of listening.
package com.iflytek.cloud.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;

public class RecognizerDialog {

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private RecognizerDialogListener mListener;

	public RecognizerDialog(Context context, final InitListener initListener) {
		if (initListener != null) {
			mHandler.post(new Runnable() {
				public void run() {
					initListener.onInit(SpeechRecognizer.ERROR_COMPONENT_NOT_INSTALLED);
				}
			});
		}
	}

	public void setListener(RecognizerDialogListener listener) {
		mListener = listener;
	}

	public void show() {
		final RecognizerDialogListener listener = mListener;
		if (listener != null) {
			mHandler.post(new Runnable() {
				public void run() {
					listener.onError(new SpeechError(SpeechRecognizer.ERROR_COMPONENT_NOT_INSTALLED, "no speech recogniser here"));
				}
			});
		}
	}
}
