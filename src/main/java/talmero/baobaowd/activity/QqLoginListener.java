/*
 * Forwards QQ login callbacks to the activity's handler. An error becomes empty message 4, and a
 * completed login sends its JSON as message 3.
 */
package talmero.baobaowd.activity;

import android.os.Message;

import talmero.baobaowd.qq.BaseUiListener;

import org.json.JSONObject;

import com.tencent.tauth.UiError;

final class QqLoginListener extends BaseUiListener{
	final QqLoginClickListener parent;

	QqLoginListener(final QqLoginClickListener parent) {
		super();
		this.parent=parent;
	}

	public void onError(UiError arg0) {
		parent.activity.mHandler.sendEmptyMessage(4);
	}

	protected void doComplete(JSONObject values) {
		Message msg = new Message();
		msg.what = 3;
		msg.obj = values;
		parent.activity.mHandler.sendMessage(msg);
	}

}
