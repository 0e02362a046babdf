/*
 * Signs a user in with an account and password, or through QQ or Sina Weibo, then makes that
 * account the current user and moves on. The click listeners set in findView call the *Thread
 * methods, and those start the background work. handLoginResult takes a server response, switches
 * the stored user and picks the next screen. mProgressDialog is shared: the login paths show it
 * and handLoginResult cancels it. The static mIsFromWelcome comes from the "welcome" extra in
 * onCreate, is cleared in onDestroy, and decides whether a returning user is sent on to
 * MainActivity.
 */
package talmero.baobaowd.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.connect.a_2;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;
import talmero.baobaowd.data.User;
import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.service.BaoBaoWDService;
import talmero.baobaowd.util.ActivityManager;
import talmero.baobaowd.util.BroadCastHelper;
import talmero.baobaowd.util.DialogHelper;
import talmero.baobaowd.util.UserHelper;
import talmero.baobaowd.util.UserStatusHelper;
import talmero.baobaowd.xiaomipush.RegisterPushHelper;

public class LoginRegisterActivity extends BaseActivity {
	
	private ImageView mActivityBackBt;
	private ImageView mQQLoginLayout;
	private ImageView mWeiboLoginLayout;
	private ImageView mPhoneRegisteLayout;
	private TextView mForgetPwTv;
	private User mUser;
	EditText mLoginMailEt;
	EditText mLoginPwEt;
	Button mLoginBt;
	
	/**
	 * Message codes for mHandler. GetUserInfoBaseUIListener sends 6 and 7 as literals, so
	 * GETQQUSERINFOSUCCESS and GETQQUSERINFOFAILED must keep these values.
	 */
	private final int SINAWEIBOAUTHSUCCESS =1;
	private final int SINAWEIBOAUTHFAILED =2;
	private final int QQAUTHSUCCESS =3;
	private final int QQAUTHFAILED =4;
	private final int SENDMAIL =5;
	private final int GETQQUSERINFOSUCCESS = 6;
	private final int GETQQUSERINFOFAILED = 7;
	private final int BBLOGIN = 9;
	private final int QQLOGIN =10;
	private final int SINAWEIBOLOGIN =11;
	
	/**
	 * Static, so it outlives this instance. onDestroy resets it so that a later opening from
	 * anywhere other than the welcome screen starts out false.
	 */
	public static boolean mIsFromWelcome= false;
	
	/**
	 * GetUserInfoBaseUIListener posts QQ user info results to this handler.
	 */
	Handler mHandler= new LoginRegisterHandler(this);
	Dialog mProgressDialog;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityManager.pushActivity(this);
		getTemplate().doInActivity(this, R.layout.activity_loginregister);
		com.umeng.analytics.MobclickAgent.onEvent(LoginRegisterActivity.this, "loginregister");
		Intent i= getIntent();
		// Only the exact extra "welcome" sets the flag; a missing intent or extra leaves the flag
		// unchanged.
		if(i!=null&&i.getStringExtra("data")!=null&&i.getStringExtra("data").equals("welcome")){
			mIsFromWelcome = true;
		}		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the screen with the slide-out-to-right animation, and the event is still
		// passed on to super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {		       
			this.finish();
			overridePendingTransition(0, R.anim.out_to_right);
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void findView() {
		super.findView();
		mActivityBackBt = (ImageView)findViewById(R.id.activity_common_title_bt);
		mQQLoginLayout = (ImageView)findViewById(R.id.tv_qq_login);
		mWeiboLoginLayout = (ImageView) findViewById(R.id.tv_sina_login);
		mPhoneRegisteLayout = (ImageView)findViewById(R.id.tv_phone_register);
		mForgetPwTv = (TextView)findViewById(R.id.tv_forget_password);
		mLoginMailEt = (EditText)findViewById(R.id.et_login_mail);
		mLoginPwEt = (EditText)findViewById(R.id.et_login_password);
		mLoginBt = (Button)findViewById(R.id.bt_login_now);
		
		mWeiboLoginLayout.setOnClickListener(new SinaWeiboClickListener(LoginRegisterActivity.this));
		mPhoneRegisteLayout.setOnClickListener(new OpenGetSmsClickListener(this));
		mQQLoginLayout.setOnClickListener(new QqLoginClickListener(this));
		mActivityBackBt.setOnClickListener(new FinishClickListener(this));
		mLoginBt.setOnClickListener(new BbLoginClickListener(this));
		mForgetPwTv.setOnClickListener(new ForgetPwClickListener(this));
	}
	
	public void cancelProgressDialog(Dialog _progressDialog){
		// Tolerates null, so callers can cancel before any dialog has been shown.
		if(_progressDialog!= null){
			_progressDialog.cancel();
		}
	}
	
	final void handLoginResult(ResultDTO result){
		cancelProgressDialog(mProgressDialog);
		// Once mUser is set, later results are ignored, so a login that already succeeded is not
		// repeated. Code "0" carries the user JSON in getResult. -1011, -1012 and -1002 each map
		// to their own toast, and null or any other code shows the generic failure toast.
		if (mUser == null) {
			if(result == null){
				Toast.makeText(LoginRegisterActivity.this, getString(R.string.toast_login_failed), Toast.LENGTH_SHORT).show();
				cancelProgressDialog(mProgressDialog);
			}else if(result.getCode().equals("0")){
				mUser = GsonHelper.gsonToObj(result.getResult(), User.class);
				// Marks the parsed account as the device's own user before it is saved and made
				// current.
				mUser.setIsSelf((byte)1);
				UserStatusHelper.saveUserStatus(LoginRegisterActivity.this, mUser);
				// Guest handling runs before setUser switches the current user to the new account.
				UserHelper.addGusetUser(LoginRegisterActivity.this);
				UserHelper.guestCopyUser(LoginRegisterActivity.this, mUser);
				UserHelper.setUser(mUser);
				//self默认开启分享
				LightDBHelper.setAskShare(LoginRegisterActivity.this, true);
				LightDBHelper.setAnswerShare(LoginRegisterActivity.this, true);
				LightDBHelper.setThankShare(LoginRegisterActivity.this, true);
				LightDBHelper.setBestAnswerShare(LoginRegisterActivity.this, true);
				LightDBHelper.setPushShare(LoginRegisterActivity.this, true);
				// The service is stopped and push is logged out here. MainActivity's receiver
				// starts the service again when it gets refresh type 23, which is the value sent
				// just below.
				Intent serviceIntent = new Intent(this, BaoBaoWDService.class);
		        stopService(serviceIntent);
		        RegisterPushHelper.logout(LoginRegisterActivity.this);
				BroadCastHelper.sendRefreshMainBroadcast(LoginRegisterActivity.this, (byte) 23);
				// A null or empty registration time sends the user to StatusActivity with the
				// "welcome" extra. Otherwise MainActivity is started only when this screen was
				// opened from the welcome screen.
				if(mUser.getRegTime() == null || mUser.getRegTime().equals("")){
					Intent intent = new Intent(LoginRegisterActivity.this, StatusActivity.class);
					intent.putExtra("data", "welcome");
					startActivity(intent);
					overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
				}else{
					if(mIsFromWelcome){
						Intent intent = new Intent(LoginRegisterActivity.this, MainActivity.class);
						startActivity(intent);
						overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
					}
				}
				// Clears every activity held by ActivityManager and then finishes this one, so
				// back does not return to the login screens.
				ActivityManager.popAllActivity();
				this.finish();
			}else if(result.getCode().equals("-1011")){
				Toast.makeText(LoginRegisterActivity.this, getString(R.string.toast_login_no_mail), Toast.LENGTH_SHORT).show();
				cancelProgressDialog(mProgressDialog);
			}else if(result.getCode().equals("-1012")){
				Toast.makeText(LoginRegisterActivity.this, getString(R.string.toast_login_wrong_account), Toast.LENGTH_SHORT).show();
				cancelProgressDialog(mProgressDialog);
			}else if(result.getCode().equals("-1002")){
				Toast.makeText(LoginRegisterActivity.this, getString(R.string.toast_login_wrong_pw_limit), Toast.LENGTH_SHORT).show();
				cancelProgressDialog(mProgressDialog);
			}else{
				Toast.makeText(LoginRegisterActivity.this, getString(R.string.toast_login_failed), Toast.LENGTH_SHORT).show();
				cancelProgressDialog(mProgressDialog);
			}
		}
	}
	
	final void qqLoginThread(final String account, final String password, final String phoneCode){
		new QqLoginThread(this, account, password, phoneCode).start();
    }
	final void sendMailTherad(final String mail) {
		new SendMailThread(this, mail).start();
	}
	
	final void bbLoginThread(final String mail, final String password){
		// Shows the dialog that handLoginResult later cancels, and disables the button so a second
		// tap cannot start another login in the meantime.
		mProgressDialog = DialogHelper.showProgressDialog(this, getString(R.string.msg_now_loading));
		mLoginBt.setEnabled(false);
		TelephonyManager telephonyManager= (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		// The device ID goes with the credentials as phoneCode.
		final String phoneCode = telephonyManager.getDeviceId();
		new BbLoginThread(this, mail, password, phoneCode).start();
}
	final void onClickUserInfo() {
		mProgressDialog = DialogHelper.showProgressDialog(this, getString(R.string.msg_now_loading));
		// The request runs only when ready(this) is true; the listener then reports through
		// mHandler with message 6 or 7.
		if (ready(this)) {
			a_2 info = new a_2(mTencent.d());
			info.a(new GetUserInfoBaseUIListener(this, this, "get_simple_userinfo"));
		}
	}
	
	final void sinaWeiboLoginThread(final String openId, final String thirdToken){
		new SinaWeiboLoginThread(this, openId, thirdToken).start();
	}

	@Override
	protected void onDestroy() {
		mIsFromWelcome = false;
		super.onDestroy();
	}

	/**
	 * Forwards QQ user info callbacks to the activity's handler. On success it posts the raw
	 * response as obj, on error it posts an empty message, and on cancel it posts nothing.
	 */
	public static class GetUserInfoBaseUIListener implements IUiListener {

		final LoginRegisterActivity activity;
		private String mScope;
		
		public GetUserInfoBaseUIListener(LoginRegisterActivity activity, Context context, String scope) {
			this.activity = activity;
			mScope = scope;
		}

		@Override
		public void onCancel() {
		}

		@Override
		public void onComplete(Object response) {
			Message msg = new Message();
			// 6: QQ user info received
			msg.what = 6;
			msg.obj = response;
			activity.mHandler.sendMessage(msg);
		}

		@Override
		public void onError(UiError arg0) {
			// 7: QQ user info failed
			activity.mHandler.sendEmptyMessage(7);
		}
		
	}
}
