/*
 * Runs on the handler's thread and turns the message codes sent by the login listeners and worker
 * threads into UI work on LoginRegisterActivity. Weibo and QQ authorization results start
 * third-party logins, while authorization failures cancel the progress dialog and show a toast.
 * Code 5 reports the mail outcome, and codes 9 to 11 pass login results to handLoginResult. QQ
 * goes in two steps: code 3 stores the token and openid, and code 6 logs in with that openid once
 * user info is delivered.
 */
package talmero.baobaowd.activity;

import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import talmero.baobaowd.R;
import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.help.LogFile;
import talmero.baobaowd.qq.QQLoginResult;
import talmero.baobaowd.qq.QQPreferenceUtil;
import talmero.baobaowd.sinaweibo.SinaWeiboPreferenceUtil;
import talmero.baobaowd.util.ToastHelper;

import org.json.JSONException;
import org.json.JSONObject;

final class LoginRegisterHandler extends Handler {
	final LoginRegisterActivity activity;
	
	
	LoginRegisterHandler(final LoginRegisterActivity activity) {
		super();
		this.activity=activity;
	}

	public void handleMessage(final Message msg) {
		// This is read before the switch, so every message queries the TelephonyManager, even one
		// whose case never uses the device id.
		final String deviceCode = ((TelephonyManager) activity.getSystemService(activity.TELEPHONY_SERVICE))
				.getDeviceId();
		switch (msg.what) {

		// 新浪微博登陆
		case 1:
			// 获取新浪微博用户信息
			String userInfoStr = SinaWeiboPreferenceUtil.getInstance(activity)
					.getString("SINA_USERINFO_JSON ", "");
			//友盟统计
			MobclickAgent.onEvent(activity, "registerBy",
					"WeiBo");
			// Login type 2 is stored before the Weibo login request is even started.
			LightDBHelper.setLoginType(activity, 2);
			activity.sinaWeiboLoginThread(userInfoStr, deviceCode);
			break;
		case 2:
			// Weibo authorization failed (code 2 from SinaWeiboAuthListener), so the progress
			// dialog opened by SinaWeiboClickListener is dismissed before the toast.
			activity.cancelProgressDialog(activity.mProgressDialog);
			Toast.makeText(activity, activity.getString(R.string.login_register_not_auth_success),
					Toast.LENGTH_SHORT).show();
			break;

		case 3:
			// 获取qq用户信息
			try {
				// msg.obj is the JSON that QqLoginListener sends with code 3. It is re-parsed from
				// its string form into QQLoginResult, and any exception is only logged.
				QQLoginResult mQQLoginResult = GsonHelper.gsonToObj(msg.obj.toString(), QQLoginResult.class);
				QQPreferenceUtil.getInstance(activity).saveString("access_token",
						mQQLoginResult.getAccess_token());
				QQPreferenceUtil.getInstance(activity).saveString("openid", mQQLoginResult.getOpenid());
				QQPreferenceUtil.getInstance(activity).saveLong("expires_in", mQQLoginResult.getExpires_in());
				// The openid saved just above is the value that code 6 later reads back as the
				// login account.
				activity.setAppIdToken();
				activity.onClickUserInfo();
			} catch (Exception e) {
				LogFile.SaveExceptionLog(e);
			}
			break;
		case 4:
			// QQ authorization error (code 4 from QqLoginListener.onError).
			activity.cancelProgressDialog(activity.mProgressDialog);
			Toast.makeText(activity, activity.getString(R.string.login_register_not_auth_success),
					Toast.LENGTH_SHORT).show();
			break;
		// 获取qq用户信息
		case 6:
			// This is cast without a type check, so code 6 must carry a JSONObject. A missing
			// "ret" key throws JSONException, which is only logged.
			final JSONObject qqUserInfo = (JSONObject) msg.obj;
			try {
				// Only a "ret" equal to the string "0" counts as success. Login type 1 is then
				// stored, and the full user-info JSON is passed as the second argument alongside
				// the openid.
				if (qqUserInfo.getString("ret").equals("0")) {
					//友盟统计
					MobclickAgent.onEvent(activity, "registerBy", "QQ");
					// 保存qq用户信息
					QQPreferenceUtil.getInstance(activity).saveString("userinfo_json", qqUserInfo.toString());

					// save login type
					LightDBHelper.setLoginType(activity, 1);
					// 使用QQ的openid登陆
					String account = QQPreferenceUtil.getInstance(activity).getString("openid", "");
					activity.qqLoginThread(account, qqUserInfo.toString(), deviceCode);
				} else {
					ToastHelper.show(activity, activity.getString(R.string.data_get_from_qq_failed_msg));
				}
			} catch (JSONException e) {
				LogFile.SaveExceptionLog(e);
			}
			break;
		case 7:
			activity.cancelProgressDialog(activity.mProgressDialog);
			ToastHelper.show(activity, activity.getString(R.string.data_get_from_qq_failed_msg));
			break;
		case 5:
			ResultDTO mResultDTO = (ResultDTO) msg.obj;
			// A null result, or any code other than "0", reports the mail as not sent.
			if ((mResultDTO != null) && mResultDTO.getCode().equals("0")) {
				Toast.makeText(activity, activity.getString(R.string.mail_send_success), Toast.LENGTH_SHORT)
						.show();
			} else {
				Toast.makeText(activity, activity.getString(R.string.mail_send_failed), Toast.LENGTH_SHORT)
						.show();
			}
			break;
		case 9:
			// No break here: code 9 re-enables the login button and then falls through to the
			// result handling shared with codes 10 (QQ) and 11 (Weibo).
			activity.mLoginBt.setEnabled(true);
		case 10:
		case 11:
			ResultDTO result = (ResultDTO) msg.obj;
			activity.handLoginResult(result);
			break;
		}
		// This runs after every case; an unknown code reaches only this base call.
		super.handleMessage(msg);
	}
}
