/*
 * Offers login through Weibo or QQ, and on success records the login type with LightDBHelper (2
 * for Weibo, 1 for QQ), opens ShareActivity and finishes. The Weibo path calls SinaWeiboUtil.auth
 * and posts its outcome through mHandler. The QQ path logs in with a Tencent instance, stores the
 * returned token, openid and expiry, then requests the simple user profile; BaseApiListener
 * completes the login when the response's "ret" is "0". onActivityResult forwards results to both
 * SDK helpers, which is how their login callbacks arrive. onCreate also installs a launcher
 * shortcut when the launcher has none with the app's title.
 */
package talmero.baobaowd.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.open.HttpStatusException;
import com.tencent.open.NetworkUnavailableException;
import com.tencent.tauth.IRequestListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;

import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;
import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.gson.GsonFactory;
import talmero.baobaowd.help.LogFile;
import talmero.baobaowd.qq.BaseUiListener;
import talmero.baobaowd.qq.QQLoginResult;
import talmero.baobaowd.qq.QQPreferenceUtil;
import talmero.baobaowd.sinaweibo.LOG;
import talmero.baobaowd.sinaweibo.SinaWeiboGetUser;
import talmero.baobaowd.sinaweibo.SinaWeiboPreferenceUtil;
import talmero.baobaowd.sinaweibo.SinaWeiboUtil;
import talmero.baobaowd.sinaweibo.WeiboListener;
import talmero.baobaowd.util.NetworkStatus;
import talmero.baobaowd.util.ToastHelper;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

public class ChooseLoginActivity extends BaseActivity {

	RelativeLayout mQQLoginLayout;
	RelativeLayout mWeiboLoginLayout;
	/**
	 * Created anew on each QQ click and null until the first one, which is why onActivityResult
	 * checks it before forwarding.
	 */
	private Tencent mTencent;
	/**
	 * Built in onCreate on the main thread, so the runnables posted from the Weibo callback run
	 * there and can touch the dialog and show toasts.
	 */
	private Handler mHandler;
	/**
	 * Shared by both login paths; each path shows it when login starts, and success or failure
	 * cancels it.
	 */
	private ProgressDialog progressDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getTemplate().doInActivity(ChooseLoginActivity.this,
				R.layout.chooseloginactivity);
		MobclickAgent.onEvent(this, "registerPage");
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		// This first message is replaced with the "logining" text whenever a login actually
		// starts.
		progressDialog.setMessage(getString(R.string.loginloading));
		mHandler = new Handler();
		// Runs on every creation of this screen; hasShortcut decides by matching the app label
		// against launcher favorites.
		if (!hasShortcut(ChooseLoginActivity.this)) {
			addShortcut(ChooseLoginActivity.this);
		}
	}

	@Override
	public void findView() {
		super.findView();
		mQQLoginLayout = (RelativeLayout) findViewById(R.id.qqlogin_layout);
		mWeiboLoginLayout = (RelativeLayout) findViewById(R.id.weibologin_layout);

		mWeiboLoginLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// A status above zero counts as connected; otherwise only the no-network toast is
				// shown and no login starts.
				if (NetworkStatus.getNetWorkStatus(ChooseLoginActivity.this) > 0) {
					MobclickAgent.onEvent(ChooseLoginActivity.this,
							"registerClick", "WeiBo");
					progressDialog.setMessage(getString(R.string.logining));
					progressDialog.show();
					SinaWeiboUtil.getInstance(ChooseLoginActivity.this)
							.auth(new WeiboListener() {
								@Override
								public void onResult(boolean isSuccess) {
									if (isSuccess) {
										mHandler.post(new Runnable() {
											@Override
											public void run() {
												MobclickAgent.onEvent(
														ChooseLoginActivity.this,
														"registerBy", "WeiBo");
												LightDBHelper
														.setLoginType(
																ChooseLoginActivity.this,
																2);
												Intent lIntent = new Intent(
														ChooseLoginActivity.this,
														ShareActivity.class);
												// The dialog is cancelled before finish() so it is
												// not left attached to the finishing activity.
												progressDialog.cancel();
												startActivity(lIntent);
												finish();
											}
										});
									} else {
										mHandler.post(new Runnable() {
											@Override
											public void run() {
												progressDialog.cancel();
												Toast.makeText(
														ChooseLoginActivity.this,
														getString(R.string.loginfailed),
														Toast.LENGTH_SHORT)
														.show();
											}
										});
									}
								}
							});
				} else {
					Toast.makeText(ChooseLoginActivity.this,
							getString(R.string.no_network), Toast.LENGTH_SHORT)
							.show();
				}
			}
		});
		mQQLoginLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (NetworkStatus.getNetWorkStatus(ChooseLoginActivity.this) > 0) {
					MobclickAgent.onEvent(ChooseLoginActivity.this,
							"registerClick", "QQ");
					mTencent = Tencent.createInstance("YOUR_QQ_APP_ID",
							ChooseLoginActivity.this);
					// When a session is already valid, the click does nothing further: no login,
					// no dialog and no navigation.
					if (!mTencent.isSessionValid()) {
						IUiListener listener = new BaseUiListener() {
							@Override
							protected void doComplete(JSONObject values) {
								// The spinner appears only after QQ returns authorization and
								// stays up until BaseApiListener.doComplete cancels it.
								progressDialog.setMessage(getString(R.string.logining));
								progressDialog.show();
								System.out.println("doComplete------------");
								try {
									JSONObject jsonObject = new JSONObject(
											values.toString());

									Gson gson = GsonFactory.getGsonInstance();
									Type type = new TypeToken<QQLoginResult>() {
									}.getType();
									// Gson maps the login response onto QQLoginResult, whose three
									// values are then saved under the keys "access_token",
									// "openid" and "expires_in".
									QQLoginResult lQQLoginResult = gson
											.fromJson(values.toString(),
													type);
									QQPreferenceUtil.getInstance(
											ChooseLoginActivity.this)
											.saveString(
													"access_token",
													lQQLoginResult
															.getAccess_token());
									QQPreferenceUtil.getInstance(
											ChooseLoginActivity.this)
											.saveString(
													"openid",
													lQQLoginResult.getOpenid());
									QQPreferenceUtil.getInstance(
											ChooseLoginActivity.this)
											.saveLong(
													"expires_in",
													lQQLoginResult
															.getExpires_in());
									// The profile request needs the session that the login just
									// established; see the checks in onClickUserInfo.
									onClickUserInfo();
								} catch (JSONException e) {
									LogFile.SaveExceptionLog(e);
								}
							}

							@Override
							public void onError(UiError e) {

								// Cancelling is harmless even though the dialog is shown only in
								// doComplete and may not be visible yet.
								progressDialog.cancel();
								Toast.makeText(ChooseLoginActivity.this,
										getString(R.string.loginfailed),
										Toast.LENGTH_SHORT).show();
							}
						};
						// Scopes are passed as one comma-separated string; the listener receives
						// either doComplete or onError.
						mTencent.login(ChooseLoginActivity.this,
								"get_user_info,get_simple_userinfo,add_share",
								listener);
					}

				}
			}
		});
	}

	@Override
	public void initListener() {
		super.initListener();

	}

	private void onClickUserInfo() {
		// If the session is invalid or there is no openid, no request is made and the spinner
		// shown in doComplete stays open.
		if (mTencent.isSessionValid() && mTencent.getOpenId() != null) {
			// Asynchronous GET with no parameters and no state object; the response goes to
			// BaseApiListener.doComplete, and failures go to its exception callbacks.
			mTencent.requestAsync("user/get_simple_userinfo", null,
					"GET", new BaseApiListener(
							"get_simple_userinfo", false), null);
		}
	}

	/**
	 * Broadcasts the launcher's install-shortcut action carrying the app's launch intent, its
	 * label and the logo icon. If the label lookup throws, title stays null and the shortcut is
	 * sent without a name.
	 */
	public static void addShortcut(Context cx) {
		Intent shortcut = new Intent(
				"com.android.launcher.action.INSTALL_SHORTCUT");
		Intent shortcutIntent = cx.getPackageManager()
				.getLaunchIntentForPackage(cx.getPackageName());
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
		String title = null;
		try {
			final PackageManager pm = cx.getPackageManager();
			title = pm.getApplicationLabel(
					pm.getApplicationInfo(cx.getPackageName(),
							PackageManager.GET_META_DATA)).toString();
		} catch (Exception e) {
		}
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, title);
		shortcut.putExtra("duplicate", false); // 不允许重复创建
		Parcelable icon = Intent.ShortcutIconResource.fromContext(cx,
				R.drawable.logo);
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon);
		cx.sendBroadcast(shortcut);
	}

	/**
	 * Returns true only when the launcher favorites provider answers and has at least one row
	 * whose title equals the app label. A null cursor, such as when that provider is not present,
	 * yields false, so onCreate then adds a shortcut.
	 */
	private boolean hasShortcut(Context cx) {
		boolean result = false;
		// 获取当前应用名称
		String title = null;
		try {
			final PackageManager pm = cx.getPackageManager();
			title = pm.getApplicationLabel(
					pm.getApplicationInfo(cx.getPackageName(),
							PackageManager.GET_META_DATA)).toString();
		} catch (Exception e) {
		}
		final String uriStr;
		// SDK versions below 8 query the older launcher's settings authority; newer ones query
		// launcher2's.
		if (android.os.Build.VERSION.SDK_INT < 8) {
			uriStr = "content://com.android.launcher.settings/favorites?notify=true";
		} else {
			uriStr = "content://com.android.launcher2.settings/favorites?notify=true";
		}
		final Uri CONTENT_URI = Uri.parse(uriStr);
		final Cursor c = cx.getContentResolver().query(CONTENT_URI, null,
				"title=?", new String[] { title }, null);
		if (c != null) {
			if (c.getCount() > 0) {
				result = true;
			}
			// The cursor is closed only inside the null check, because a null cursor has nothing
			// to close.
			c.close();
		}
		return result;
	}

	/**
	 * Fetches Weibo user info on this worker thread, then hands the result to the thread that
	 * constructed the object. A null result does nothing. Otherwise it saves the JSON, sets login
	 * type 2 and opens ShareActivity.
	 */
	class SinaWeiboGetUserThread extends Thread {

		String userinfo;
		/**
		 * Initialized during construction, so it binds to the constructing thread's Looper and not
		 * to this worker thread.
		 */
		private Handler handler = new Handler();

		public SinaWeiboGetUserThread() {
		}

		@Override
		public void run() {
			userinfo = new SinaWeiboGetUser(ChooseLoginActivity.this).connect();
			handler.post(new Runnable() {

				@Override
				public void run() {
					if (userinfo != null) {
						// The key includes a trailing space, so any reader must use exactly
						// "SINA_USERINFO_JSON ".
						SinaWeiboPreferenceUtil
								.getInstance(ChooseLoginActivity.this)
								.saveString(
										"SINA_USERINFO_JSON ",
										userinfo);
						LightDBHelper.setLoginType(ChooseLoginActivity.this, 2);
						Intent lIntent = new Intent(ChooseLoginActivity.this,
								ShareActivity.class);
						startActivity(lIntent);
						finish();
					}
				}
			});

		}

	}

	/**
	 * Reads the stored Sina and Tencent tokens, using "" when a key is absent, so a missing token
	 * counts as empty. Only a non-empty Sina token triggers initSinaWeibo, whose validity result
	 * is merely logged.
	 */
	private void checkToken() {
		String sinaToken = SinaWeiboPreferenceUtil.getInstance(this).getString(
				"SINA_ACCESS_TOKEN", "");
		String tencentToken = SinaWeiboPreferenceUtil.getInstance(this)
				.getString("TX_ACCESS_TOKEN", "");

		LOG.cstdr("refreshUserView", "sinaToken empty = "
				+ TextUtils.isEmpty(sinaToken) + "   tencentToken empty = "
				+ TextUtils.isEmpty(tencentToken));
		if (TextUtils.isEmpty(sinaToken)) {
			System.out.println("sinaToken=null");
		} else {
			SinaWeiboUtil.getInstance(ChooseLoginActivity.this).initSinaWeibo(
					new WeiboListener() {

						@Override
						public void init(boolean isValid) {
							LOG.cstdr("sina~~~~~~~~~~~~isValid = ", ""
									+ isValid);
							if (isValid) {
								System.out.println("isValid");
							} else {
								System.out.println("isValid = false");
							}
						}
					});
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		System.out
				.println("===================onActivityResult===========requestCode = ");
		// Sina Weibo authorization callback
		if (requestCode == 32973) {
			SinaWeiboUtil.getInstance(ChooseLoginActivity.this).authCallBack(
					requestCode, resultCode, data);
		}

		// The null check is needed because mTencent exists only after a QQ click.
		if (mTencent != null) {
			mTencent.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Receives the profile response requested by onClickUserInfo. Only doComplete advances the
	 * login; every exception callback below just prints a line.
	 */
	private class BaseApiListener implements IRequestListener {
		private String mScope = "all";
		private Boolean mNeedReAuth = false;

		public BaseApiListener(String scope, boolean needReAuth) {
			mScope = scope;
			mNeedReAuth = needReAuth;
		}

		@Override
		public void onComplete(JSONObject response, Object state) {
			System.out.println("BaseApiListener  onComplete----");
			doComplete(response, state);
		}

		protected void doComplete(JSONObject response, Object state) {
			System.out.println("BaseApiListener  doComplete----"
					+ response.toString());
			try {
				JSONObject jsonObject = new JSONObject(response.toString());
				// Cancelled before "ret" is checked, so it closes on both outcomes. If "ret" is
				// absent, getString throws after the cancel and only a log entry is written.
				progressDialog.cancel();
				// getString turns a numeric ret into text, so both {"ret":0} and {"ret":"0"}
				// compare equal to "0" and count as success.
				if (jsonObject.getString("ret").equals("0")) {
					MobclickAgent.onEvent(ChooseLoginActivity.this,
							"registerBy", "QQ");
					// The full profile JSON is stored as returned, under the key "userinfo_json".
					QQPreferenceUtil.getInstance(ChooseLoginActivity.this)
							.saveString("userinfo_json",
									response.toString());
					// 1 marks a QQ login, where the Weibo paths store 2.
					LightDBHelper.setLoginType(ChooseLoginActivity.this, 1);
					Intent lIntent = new Intent(ChooseLoginActivity.this,
							ShareActivity.class);
					startActivity(lIntent);
					finish();
				} else {
					ToastHelper.show(ChooseLoginActivity.this,
							getString(R.string.loginloadingfailed));
				}
			} catch (JSONException e) {

				LogFile.SaveExceptionLog(e);

			}

		}

		/**
		 * None of these failure callbacks cancels progressDialog or informs the user, so after a
		 * request failure the spinner shown in doComplete stays open.
		 */
		@Override
		public void onIOException(final IOException e, Object state) {
			System.out.println("BaseApiListener  onIOException----");
		}

		@Override
		public void onMalformedURLException(final MalformedURLException e,
				Object state) {
			System.out
					.println("BaseApiListener  onMalformedURLException----");
		}

		@Override
		public void onJSONException(final JSONException e, Object state) {
			System.out.println("BaseApiListener  onJSONException----");
		}

		@Override
		public void onConnectTimeoutException(ConnectTimeoutException e,
				Object state) {
			System.out
					.println("BaseApiListener  onConnectTimeoutException----");
		}

		@Override
		public void onSocketTimeoutException(SocketTimeoutException e,
				Object state) {
			System.out
					.println("BaseApiListener  onSocketTimeoutException----");
		}

		@Override
		public void onUnknowException(Exception e, Object state) {
			System.out.println("BaseApiListener  onUnknowException----");
		}

		@Override
		public void onHttpStatusException(HttpStatusException e, Object state) {
			System.out.println("BaseApiListener  onHttpStatusException----");
		}

		@Override
		public void onNetworkUnavailableException(
				NetworkUnavailableException e, Object state) {
			System.out
					.println("BaseApiListener  onNetworkUnavailableException----");
		}

	}

}
