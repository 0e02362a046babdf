/*
 * Reports a failed speech recognizer initialisation: a nonzero errCode is shown as a toast ending
 * in that code, and zero shows nothing.
 */
package talmero.baobaowd.util;

import android.content.Context;

import com.iflytek.cloud.InitListener;

final class SpeechInitErrorListener implements InitListener {

	private final Context context;

	SpeechInitErrorListener(Context context) {
		this.context = context;
	}

	@Override
	public final void onInit(int errCode) {
		if (errCode != 0) {
			ToastHelper.toastShow(context, "初始化失败,错误码："
					+ errCode);
		}
	}
}
