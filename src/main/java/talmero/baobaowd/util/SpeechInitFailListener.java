/*
 * Speech recognizer init listener: zero means success and stays silent, while any other code is
 * shown in a toast with the number appended.
 */
package talmero.baobaowd.util;

import android.content.Context;

import com.iflytek.cloud.InitListener;

final class SpeechInitFailListener implements InitListener {

	private final Context context;

	SpeechInitFailListener(Context context) {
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
