// Stand-in for Tencent QQ Connect's com.tencent.tauth.IUiListener (answer of a login / share / user-info call).
package com.tencent.tauth;

import org.json.JSONObject;

public interface IUiListener {

	/** The SDK calls this one; a JSONObject answer goes on to onComplete(JSONObject). */
	default void onComplete(Object response) {
		if (response instanceof JSONObject) {
			onComplete((JSONObject) response);
		}
	}

	default void onComplete(JSONObject response) {
	}

	void onError(UiError e);

	void onCancel();
}
