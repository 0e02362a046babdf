/*
 * Holds static one-shot callbacks and the launching activity, then routes an activity result to
 * the callback matching its request code. Callers set the callback and call setActivity before
 * starting the login or trade screen. onActivityResult consumes them: its finally block clears the
 * trade callback and the activity reference on every call, and clears the login callback except
 * after an OPEN_TAOBAO result other than -1 or 0.
 */
package com.taobao.tae.sdk.callback;

import android.app.Activity;
import android.content.Intent;

import com.taobao.tae.sdk.constant.RequestCode;
import com.taobao.tae.sdk.constant.ResultCode;
import com.taobao.tae.sdk.core.c;
import com.taobao.tae.sdk.d.i;
import com.taobao.tae.sdk.e.h;
import com.taobao.tae.sdk.e.m;
import com.taobao.tae.sdk.g;
import com.taobao.tae.sdk.l;
import com.taobao.tae.sdk.model.TradeResult;

import java.lang.ref.WeakReference;

/**
 * 记录回调接口
 */
public class CallbackContext {
	private static final String TAG = CallbackContext.class.getSimpleName();
	public static LoginCallback loginCallback;
	public static TradeProcessCallback tradeProcessCallback;
	public static CartProcessCallback cartProcessCallback;
	private static WeakReference<Activity> activityRef;

	/**
	 * Returns true only when the request code matched a branch whose callback was set and no
	 * Throwable escaped; e.g. OPEN_H5_TRADE with resultCode 0 reports USER_CANCEL, returns true
	 * and leaves tradeProcessCallback null.
	 */
	public static boolean onActivityResult(int requestCode, int resultCode,
			Intent data) {
		boolean result = false;
		// true when the login callback stays registered after this call
		boolean keepLoginCallback = false;
		try {
			if (requestCode == RequestCode.OPEN_H5_LOGIN
					&& loginCallback != null) {
				result = true;
				if (resultCode == ResultCode.SUCCESS.code) {
					c.a().a("h5_login_success", activityRef.get());

					loginCallback.onSuccess(g.b().h());
				} else {
					// Every non-SUCCESS code from the H5 login is reported as USER_CANCEL,
					// whatever value the launched screen returned.
					c.a().a("h5_login_failure", activityRef.get());

					loginCallback.onFailure(
							ResultCode.USER_CANCEL.code,
							ResultCode.USER_CANCEL.message);
				}
			} else if (requestCode == RequestCode.OPEN_TAOBAO
					&& loginCallback != null) {
				result = true;
				// -1 and 0 match Activity.RESULT_OK and RESULT_CANCELED; on success the login
				// callback is not called here but handed to an i task together with the "result"
				// extra.
				if (resultCode == -1) {// success
					c.a().a("tb_login_success", activityRef.get());

					i tbGetSessionInfoTask = new i(
							activityRef.get(), loginCallback);
					tbGetSessionInfoTask.execute(data.getStringExtra("result"));
				} else if (resultCode == 0) {// canceled
					c.a().a("tb_login_failure", activityRef.get());

					loginCallback.onFailure(
							ResultCode.USER_CANCEL.code,
							ResultCode.USER_CANCEL.message);
				} else {// failure
					if (m.a()) {
						m.b(TAG, "result: " + data.getStringExtra("result"));
					}
					l.a();
					l.b(activityRef.get());
					keepLoginCallback = true;
				}
			} else if (requestCode == RequestCode.OPEN_H5_TRADE
					&& tradeProcessCallback != null) {
				result = true;
				if (resultCode == ResultCode.SUCCESS.code) {
					TradeResult tradeResult = h.a(
							data.getStringExtra("data"), TradeResult.class);
					tradeProcessCallback.onPaySuccess(tradeResult);
				} else if (resultCode == 0) {
					tradeProcessCallback.onFailure(
							ResultCode.USER_CANCEL.code,
							ResultCode.USER_CANCEL.message);
				} else {
					String errorMsg = data != null ? data
							.getStringExtra("message") : null;
					tradeProcessCallback.onFailure(resultCode, errorMsg);
				}
			}
		} catch (Throwable e) {
			m.a(e);
			result = false;
		} finally {
			// activityRef is cleared unconditionally, so setActivity must be called again before
			// the next result, since the login branches call activityRef.get().
			if (!keepLoginCallback) {
				loginCallback = null;
			}
			tradeProcessCallback = null;
			activityRef = null;
		}

		return result;
	}

	public static void setActivity(Activity activity) {
		activityRef = new WeakReference<Activity>(activity);
	}

}
