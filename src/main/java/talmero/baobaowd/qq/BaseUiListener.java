/*
 * Adapts the QQ SDK's IUiListener: a successful response is passed to doComplete, which subclasses
 * override, errors are printed to standard output, and cancel does nothing.
 */
package talmero.baobaowd.qq;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * QQ 接口回调：成功时交给 doComplete
 */
public class BaseUiListener implements IUiListener {

	@Override
	public void onComplete(JSONObject response) {
		doComplete(response);
	}

	protected void doComplete(JSONObject values) {
	}

	@Override
	public void onError(UiError e) {
		System.out.println("qq onError code:" + e.errorCode + ", msg:" + e.errorMessage + ", detail:" + e.errorDetail);
	}

	@Override
	public void onCancel() {
	}
}
