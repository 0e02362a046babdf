// Stand-in for Tencent QQ Connect's com.tencent.tauth.Tencent (QQ sign-in, session and open-API requests).
// QQ is not here: login reports cancelled and requests report the network unavailable, unless a test's own
// call (setTestLogin / setTestResponse) hands it a signed-in identity and the answers to give.
package com.tencent.tauth;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.open.NetworkUnavailableException;

public class Tencent {

	private static JSONObject sTestLogin;
	private static final Map<String, JSONObject> sTestResponses = new HashMap<String, JSONObject>();

	private String mAccessToken;
	private String mOpenId;
	private long mExpiresTime;

	/** For tests: the QQ login answer (openid, access_token, expires_in) that login hands on; null signs out. */
	public static void setTestLogin(JSONObject login) {
		sTestLogin = login;
	}

	/** For tests: the answer a signed-in requestAsync / user-info call on graphPath gets. */
	public static void setTestResponse(String graphPath, JSONObject response) {
		sTestResponses.put(graphPath, response);
	}

	/** The answer a test set for user/get_simple_userinfo (read by the UserInfo stand-in). */
	public static JSONObject userInfoForTest() {
		return sTestResponses.get("user/get_simple_userinfo");
	}

	static void post(Runnable r) {
		new Handler(Looper.getMainLooper()).post(r);
	}

	/**
	 * Each call builds a new object and ignores both arguments, while QQ Connect's createInstance
	 * keeps one instance per app id.
	 */
	public static Tencent createInstance(String appId, Context context) {
		return new Tencent();
	}

	public void setAccessToken(String accessToken, String expiresIn) {
		mAccessToken = accessToken;
		try {
			mExpiresTime = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000;
		} catch (NumberFormatException e) {
			mExpiresTime = 0;
		}
	}

	public void setOpenId(String openId) {
		mOpenId = openId;
	}

	public String getOpenId() {
		return mOpenId;
	}

	public boolean isSessionValid() {
		return mAccessToken != null && mAccessToken.length() > 0 && System.currentTimeMillis() < mExpiresTime;
	}

	public int login(Activity activity, String scope, final IUiListener listener) {
		final JSONObject login = sTestLogin;
		if (login != null) {
			setAccessToken(login.optString("access_token"), login.optString("expires_in"));
			setOpenId(login.optString("openid"));
		}
		post(new Runnable() {
			public void run() {
				if (login != null) {
					listener.onComplete((Object) login);
				} else {
					listener.onCancel();
				}
			}
		});
		return 0;
	}

	public int reAuth(Activity activity, String scope, IUiListener listener) {
		return login(activity, scope, listener);
	}

	/**
	 * The params and httpMethod are ignored, while QQ Connect sends them with the request.
	 */
	public void requestAsync(final String graphPath, Bundle params, String httpMethod, final IRequestListener listener, final Object state) {
		final JSONObject response = isSessionValid() ? sTestResponses.get(graphPath) : null;
		post(new Runnable() {
			public void run() {
				if (response != null) {
					listener.onComplete(response, state);
				} else {
					listener.onNetworkUnavailableException(new NetworkUnavailableException("QQ open API is not reachable here"), state);
				}
			}
		});
	}

	public void logout(Context context) {
		mAccessToken = null;
		mOpenId = null;
		mExpiresTime = 0;
	}

	/** Sharing goes through the QQ app, which is not here: reports cancelled. */
	public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
		cancel(listener);
	}

	/** Sharing goes through the QQ app, which is not here: reports cancelled. */
	public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
		cancel(listener);
	}

	private static void cancel(final IUiListener listener) {
		post(new Runnable() {
			public void run() {
				listener.onCancel();
			}
		});
	}

	/**
	 * Always gives false and passes nothing on, while QQ Connect hands the QQ screen's login or
	 * share answer to its listener here.
	 */
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	/** The session token (getQQToken under its shrunk name): this session itself. */
	public Tencent d() {
		return this;
	}
}
