/*
 * Lets a freshly logged-in user choose whether to follow the app's Sina Weibo account and whether
 * to post a share, then finishes the login against the app's server. Two tick rows flip boolean
 * flags and their icons. The OK button branches on the stored login type, fires the chosen Weibo
 * or QQ actions and starts a background login thread. Each worker thread builds its Handler while
 * being constructed on the main thread, so its posted result handling runs on the UI thread. A
 * successful login starts GetXmppUserThread, and only that thread's success stores the XMPP user,
 * enables the share flags, opens StatusActivity and closes this screen.
 */
package talmero.baobaowd.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import talmero.baobaowd.data.User;
import talmero.baobaowd.data.XMPPUser;
import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.gson.GsonFactory;
import talmero.baobaowd.help.FileHelper;
import talmero.baobaowd.help.LogFile;
import talmero.baobaowd.qq.QQPreferenceUtil;
import talmero.baobaowd.serverinterface.GetXmppUser;
import talmero.baobaowd.serverinterface.QQLogin;
import talmero.baobaowd.serverinterface.SinaWeiboLogin;
import talmero.baobaowd.sinaweibo.SinaWeiboAttention;
import talmero.baobaowd.sinaweibo.SinaWeiboPreferenceUtil;
import talmero.baobaowd.sinaweibo.SinaWeiboUtil;
import talmero.baobaowd.util.NetworkStatus;
import talmero.baobaowd.util.ShareHelper;
import talmero.baobaowd.util.UserHelper;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.UUID;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

public class ShareActivity extends BaseActivity {
	
	RelativeLayout mAttentionLayout;
	RelativeLayout mShareLayout;
	ImageView mAttentionIv;
	ImageView mShareIv;
	Button mOkBt;
	/**
	 * Shown when OK starts the network work and cancelled from the login and XMPP callbacks.
	 */
	private ProgressDialog progressDialog;
	/**
	 * Both choices default to selected, so pressing OK without touching the rows both follows and
	 * shares.
	 */
	private boolean attentionSlected = true;
	private boolean shareSlected = true;
	/**
	 * Stays null until qqShare runs, which is why onActivityResult checks it before forwarding.
	 */
	Tencent mTencent;		
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The spinner dialog is created right after the layout is set up, before any click can
		// call show().
		getTemplate().doInActivity(this, R.layout.shareactivity);	
		progressDialog = new ProgressDialog(ShareActivity.this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER); 
		progressDialog.setMessage(getString(R.string.loginloading));	
		MobclickAgent.onEvent(this, "sharePage");
	}

	@Override
	public void findView(){
		super.findView();
		mAttentionLayout = (RelativeLayout) findViewById(R.id.attention_layout);
		mShareLayout = (RelativeLayout) findViewById(R.id.share_layout);
		mAttentionIv = (ImageView) findViewById(R.id.attention_iv);
		mShareIv = (ImageView) findViewById(R.id.share_iv);
		mOkBt = (Button) findViewById(R.id.ok_bt);
		
		// Each tap inverts the flag and swaps the icon to match, so flag and icon stay in step.
		mAttentionLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (attentionSlected) {
					attentionSlected = false;
					mAttentionIv.setImageResource(R.drawable.sharecb_normal);
				} else {
					attentionSlected = true;
					mAttentionIv.setImageResource(R.drawable.sharecb_selected);
				}
				
			}
		});
		
		mShareLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (shareSlected) {
					shareSlected = false;
					mShareIv.setImageResource(R.drawable.sharecb_normal);
				} else {
					shareSlected = true;
					mShareIv.setImageResource(R.drawable.sharecb_selected);
				}
				
			}
		});
		
		mOkBt.setOnClickListener(new View.OnClickListener() {            
            @Override
            public void onClick(View v) { 
            	// Only a positive network status goes ahead; otherwise the user gets a toast and
            	// no request is made.
            	if(NetworkStatus.getNetWorkStatus(ShareActivity.this)>0){
            		TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            		// The device id is passed to whichever login thread is started below.
            		String DEVICE_ID = tm.getDeviceId();
            		progressDialog.show();
                    // login type 2: Sina Weibo
                    if(LightDBHelper.getLoginType(ShareActivity.this)==2){
                    	// The follow request runs on its own thread, alongside the login thread
                    	// started below.
                    	if (attentionSlected) {
                    		sinaweiboAttention();
						}             
                    	
                    	// Sharing needs both the ticked row and ShareHelper.isAllowShare to return
                    	// true.
                    	if (shareSlected&&ShareHelper.isAllowShare(ShareActivity.this)) {
                    		sinaweiboshare();
                    	}
                        
            			// The login runs whatever the tick rows say, using the Weibo user info
            			// JSON saved in preferences.
            			new SinaWeiboLoginThread(SinaWeiboPreferenceUtil.getInstance(ShareActivity.this).getString("SINA_USERINFO_JSON ", ""), DEVICE_ID).start();
            		// login type 1: QQ
            		}else if(LightDBHelper.getLoginType(ShareActivity.this)==1){
                    	if (shareSlected && ShareHelper.isAllowShare(ShareActivity.this)) {
                    		String textObj = getString(R.string.app_name); // 欲分享的文字
                    		String appUrl = FileHelper.getUrl("http://www.app-host.example/",
                					"type", "other"); // 应用链接
							// A random UUID is appended as a query string, so each share request
							// carries a different image address.
							qqShare(textObj, appUrl,
									getString(R.string.shareloginintroduce),
									getString(R.string.sharedetail),
									"http://web.app-host.example/files/yunying.jpg?"+UUID.randomUUID().toString(),
									"4");
						}
            			// The QQ login sends the saved openid and user info JSON, defaulting each
            			// to an empty string if absent.
            			new QQLoginThread(QQPreferenceUtil.getInstance(ShareActivity.this).getString("openid", ""), QQPreferenceUtil.getInstance(ShareActivity.this).getString("userinfo_json", ""), DEVICE_ID).start();
            		}
            	}
            	else{
            		Toast.makeText(ShareActivity.this, getString(R.string.no_network), Toast.LENGTH_SHORT).show();
            	}
            } 
        });

	}
		
	@Override
	public void initListener(){
		super.initListener();
	}
	
	private void sinaweiboshare() {
		// The status text is the intro string, the detail string and the app link joined with no
		// separators, posted together with the image URL.
		SinaWeiboUtil.getInstance(this).uploadUrlText(getString(R.string.shareloginintroduce)+getString(R.string.sharedetail)+FileHelper.getUrl("http://www.app-host.example/", "type", "other"), "http://web.app-host.example/files/yunying.jpg?"+UUID.randomUUID().toString(), null, null);
	}

	private void sinaweiboAttention() {
		new SinaWeiboAttentionThread().start();
	}
	
	/**
	 * qq分享接口
	 * @param type 	分享类型
	 */
	public void qqShare(String title, String url, String comment, String summary, String images, String type) {		
		mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
		// The saved expiry is a long turned into a string; when nothing is saved this becomes "0".
		mTencent.setAccessToken(QQPreferenceUtil.getInstance(this).getString("access_token", ""), String.valueOf(QQPreferenceUtil.getInstance(this).getLong("expires_in", 0l)));
		mTencent.setOpenId(QQPreferenceUtil.getInstance(this).getString("openid", ""));
		
		if (mTencent.isSessionValid() && mTencent.getOpenId() != null) {
			Bundle parmas = new Bundle();

			if (title != null)
				parmas.putString("title", title);
			if (url != null)
				parmas.putString("url", url);
			if (comment != null)
				parmas.putString("comment", comment);
			if (summary != null)
				parmas.putString("summary", summary);				
			if (images != null)
				parmas.putString("images", images);
			if (type != null)
				parmas.putString("type", type);				

			// The POST is asynchronous; its reply goes to BaseApiListener with re-authorisation
			// enabled for the add_share scope.
			mTencent.requestAsync("share/add_share", parmas, "POST",
					new BaseApiListener("add_share", true), null);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Forwards activity results to the Tencent SDK, so the UI it opens for reAuth can hand
		// back its outcome.
		if (mTencent != null) {
			mTencent.onActivityResult(requestCode, resultCode, data);
		}
	}
	/**
	 * Of its callbacks, only onComplete acts on the reply; the exception callbacks have empty
	 * bodies, so network and HTTP failures end silently.
	 */
	private class BaseApiListener implements IRequestListener {

		private String mScope = "all";
		private Boolean mNeedReAuth = false;

		public BaseApiListener(String scope, boolean needReAuth) {
			mScope = scope;
			mNeedReAuth = needReAuth;
		}

		@Override
		public void onComplete(final JSONObject response, Object state) {
			doComplete(response, state);
		}

		/**
		 * Reads the "ret" field. When it equals 100030 and re-authorisation was requested, reAuth
		 * is posted to the UI thread with the stored scope. A reply without "ret" throws
		 * JSONException, which is logged along with the raw reply.
		 */
		protected void doComplete(JSONObject response, Object state) {
			try {
				int ret = response.getInt("ret");
				if (ret == 100030) {
					if (mNeedReAuth) {
						Runnable r = new Runnable() {
							public void run() {
								mTencent.reAuth(ShareActivity.this, mScope,
										new BaseUiListener());
							}
						};
						runOnUiThread(r);
					}
				}
			} catch (JSONException e) {
				LogFile.SaveExceptionLog(e);
				Log.e("toddtest", response.toString());
			}
		}

		@Override
		public void onIOException(final IOException e, Object state) {

		}

		@Override
		public void onMalformedURLException(final MalformedURLException e,
				Object state) {

		}

		@Override
		public void onJSONException(final JSONException e, Object state) {

		}

		@Override
		public void onConnectTimeoutException(ConnectTimeoutException arg0,
				Object arg1) {
		}

		@Override
		public void onSocketTimeoutException(SocketTimeoutException arg0,
				Object arg1) {
		}

		@Override
		public void onUnknowException(Exception arg0, Object arg1) {
		}

		@Override
		public void onHttpStatusException(HttpStatusException arg0,
				Object arg1) {
		}

		@Override
		public void onNetworkUnavailableException(
				NetworkUnavailableException arg0, Object arg1) {
		}
	}

	/**
	 * Reports the outcome of reAuth by printing to standard output and changes no state.
	 */
	private class BaseUiListener implements IUiListener {

		@Override
		public void onComplete(JSONObject response) {
			System.out.println("shareToQQ onComplete----------"+response.toString());
			doComplete(response);
		}

		protected void doComplete(JSONObject values) {
			System.out.println("shareToQQ doComplete=========="+values.toString());
		};

		@Override
		public void onError(UiError e) {
			System.out.println("shareToQQ code:" + e.errorCode + ", msg:"
					+ e.errorMessage + ", detail:" + e.errorDetail);
		}

		@Override
		public void onCancel() {
			System.out.println("shareToQQ onCancel");
		}
	}
	
	/**
	 * Fetches the XMPP account for a user who has just logged in, and is the last step before
	 * leaving this screen.
	 */
	class GetXmppUserThread extends Thread {
		private ResultDTO resultDTO;
		private Handler handler = new Handler();
		private User user;

		public GetXmppUserThread(User user) {
			this.user = user;
		}

		@Override
		public void run() {
			// The blocking connect runs on the worker thread; resultDTO is read only inside the
			// posted runnable.
			resultDTO = new GetXmppUser(user.getUid(), user.getToken())
					.connect();

			handler.post(new Runnable() {

				@Override
				public void run() {
					// The spinner is cancelled before the result is checked, so every outcome of
					// this request closes it.
					progressDialog.cancel();
					if (resultDTO != null) {
						if (resultDTO.getCode().equals("0")) {
							// The raw JSON result is saved through LightDBHelper and is also
							// parsed into an XMPPUser for the application object.
							LightDBHelper.setXmppUser(ShareActivity.this,
									resultDTO.getResult());
							Gson gson = GsonFactory.getGsonInstance();
							Type type = new TypeToken<XMPPUser>() {
							}.getType();
							XMPPUser lXMPPUser = gson.fromJson(
									resultDTO.getResult(), type);
							getBaobaoApplication().setXmppUser(lXMPPUser);
							// All five share preferences are switched on before moving on.
							LightDBHelper.setAskShare(ShareActivity.this, true);
							LightDBHelper.setAnswerShare(ShareActivity.this, true);
							LightDBHelper.setThankShare(ShareActivity.this, true);
							LightDBHelper.setBestAnswerShare(ShareActivity.this, true);
							LightDBHelper.setPushShare(ShareActivity.this, true);
							startActivity(StatusActivity.class);
							// Finishing removes this screen, so Back from StatusActivity does not
							// return here.
							finish();
						}
					}
				}
			});

		}
	}
	
	/**
	 * Sends the follow request off the UI thread and posts a runnable back once the reply arrives.
	 */
	class SinaWeiboAttentionThread extends Thread {
		private String result;
		private Handler handler = new Handler();


		public SinaWeiboAttentionThread() {
		}

		@Override
		public void run() {
			result = new SinaWeiboAttention(ShareActivity.this).connect();
			handler.post(new Runnable() {

				@Override
				public void run() {
					if (result != null) {
						result.equals("");
					}
				}
			});
		}
	}
	
	/**
	 * Logs in through the server with the saved Weibo profile. On code "0" it parses the User,
	 * marks it as self, stores it in the application and through UserHelper, then starts
	 * GetXmppUserThread with the spinner still showing. A code equal to the errorcode_1012 string
	 * shows its hint toast. Any other code, or a null result, cancels the spinner.
	 */
	class SinaWeiboLoginThread extends Thread {
		private ResultDTO resultDTO;
		private Handler handler = new Handler();
		String jsonContent;
		String deviceId;
		public SinaWeiboLoginThread(String jsonContent, String deviceId) {
			this.jsonContent = jsonContent;
			this.deviceId = deviceId;
		}

		@Override
		public void run() {
			resultDTO = new SinaWeiboLogin(ShareActivity.this, jsonContent, deviceId).connect();

			handler.post(new Runnable() {

				@Override
				public void run() {
					if (resultDTO != null) {
						if (resultDTO.getCode().equals("0")) {
							Gson gson = GsonFactory.getGsonInstance();
							Type type = new TypeToken<User>() {
							}.getType();
							User lUser = gson.fromJson(resultDTO.getResult(),
									type);
							// The flag is set before the user is stored, so both the application
							// and UserHelper receive the user already marked as self.
							lUser.setIsSelf((byte) 1);
							getBaobaoApplication().setUser(lUser);
							UserHelper.addUser(ShareActivity.this, lUser);
							new GetXmppUserThread(lUser).start();
						} else if (resultDTO.getCode().equals(
								getString(R.string.errorcode_1012))) {
							Toast.makeText(ShareActivity.this,
									getString(R.string.errorcode_1012_hint),
									Toast.LENGTH_SHORT).show();
						} else {
							progressDialog.cancel();
						}
					} else {
						progressDialog.cancel();
					}
				}
			});
		}
	}
	
	/**
	 * Follows the same result handling as SinaWeiboLoginThread, but sends the QQ openid and
	 * profile JSON to the server's QQ login.
	 */
	class QQLoginThread extends Thread {
		private ResultDTO resultDTO;
		private Handler handler = new Handler();
		String openid;
		String jsonContent;
		String deviceId;
		public QQLoginThread(String openid, String jsonContent, String deviceId) {
			this.openid = openid;
			this.jsonContent = jsonContent;
			this.deviceId = deviceId;
		}

		@Override
		public void run() {
			// Runs on the worker thread; the posted runnable reads resultDTO only after connect
			// has returned.
			resultDTO = new QQLogin(ShareActivity.this, openid, jsonContent, deviceId).connect();

			handler.post(new Runnable() {

				@Override
				public void run() {
					if (resultDTO != null) {
						if (resultDTO.getCode().equals("0")) {
							Gson gson = GsonFactory.getGsonInstance();
							Type type = new TypeToken<User>() {
							}.getType();
							User lUser = gson.fromJson(resultDTO.getResult(),
									type);
							lUser.setIsSelf((byte) 1);
							getBaobaoApplication().setUser(lUser);
							UserHelper.addUser(ShareActivity.this, lUser);
							new GetXmppUserThread(lUser).start();
						} else if (resultDTO.getCode().equals(
								getString(R.string.errorcode_1012))) {
							Toast.makeText(ShareActivity.this,
									getString(R.string.errorcode_1012_hint),
									Toast.LENGTH_SHORT).show();
						} else {
							progressDialog.cancel();
						}
					} else {
						progressDialog.cancel();
					}
				}
			});
		}
	}

}
