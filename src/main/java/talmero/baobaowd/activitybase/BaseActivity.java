/*
 * Base for every screen. Subclasses call getTemplate().doInActivity from onCreate, which sets the
 * layout and then runs findView, initListener and initData in that order. Listeners can therefore
 * rely on the views, and data loading can rely on both. It also builds the shared static Tencent
 * session on the first onCreate of any screen and keeps one progress dialog per screen. QQ, WeChat
 * and Sina Weibo sharing each hand this activity to a listener class that receives the result.
 */
package talmero.baobaowd.activitybase;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import com.tencent.tauth.Tencent;

import talmero.baobaowd.R;
import talmero.baobaowd.application.BaoBaoWDApplication;
import talmero.baobaowd.qq.QQConstants;
import talmero.baobaowd.qq.QQPreferenceUtil;
import talmero.baobaowd.sinaweibo.SinaWeiboUtil;
import talmero.baobaowd.util.DialogHelper;

/**
 * 所有界面的基类：按模板设置布局并依次调用 findView、initListener、initData，
 * 另提供 QQ、微信、新浪微博分享。
 */
public class BaseActivity extends FragmentActivity {

	/**
	 * QQ 会话，所有界面共用一个（LoginRegisterActivity.mTencent 即此对象）。
	 */
	public static Tencent mTencent;

	/**
	 * 微信 appid，与 BaoBaoWDApplication 向微信注册的相同。
	 */
	private static final String WXAPP_ID = "YOUR_WX_APP_ID";

	/** showProgressDialog 显示的加载框 */
	private Dialog mProgressDialog;

	/**
	 * 模板：设置布局后依次调用界面的 findView、initListener、initData。
	 */
	private static final ActivityGroupCallBack TEMPLATE = new ActivityGroupCallBack() {
		@Override
		public void doInActivity(BaseActivity activity, int layoutId) {
			activity.setContentView(layoutId);
			activity.findView();
			activity.initListener();
			activity.initData();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The session is static, so only the first screen created in the process builds it and
		// later screens reuse it. It is built with the application context, so the session does
		// not hold on to this activity.
		if (mTencent == null) {
			mTencent = Tencent.createInstance(QQConstants.QQAPP_ID, getApplicationContext());
		}
	}

	/**
	 * Every screen gets the same stateless template instance.
	 */
	public ActivityGroupCallBack getTemplate() {
		return TEMPLATE;
	}

	/** 查找界面上的控件 */
	public void findView() {
	}

	/** 设置控件的监听 */
	public void initListener() {
	}

	/** 加载界面数据 */
	public void initData() {
	}

	public BaoBaoWDApplication getBaobaoApplication() {
		return (BaoBaoWDApplication) getApplication();
	}

	public void startActivity(Class<?> cls) {
		startActivity(new Intent(this, cls));
	}

	public void showProgressDialog(String text) {
		// Only one dialog reference is kept, and each call replaces it, so cancelProgressDialog
		// reaches the most recent dialog.
		mProgressDialog = DialogHelper.showProgressDialog(this, text);
	}

	public void cancelProgressDialog() {
		DialogHelper.cancelProgressDialog(mProgressDialog);
		// Clearing the field drops the reference to the dialog that was just closed.
		mProgressDialog = null;
	}

	/**
	 * QQ 会话有效且已有 openid 时才可取用户信息。
	 */
	public boolean ready(Activity activity) {
		return mTencent != null && mTencent.isSessionValid() && mTencent.getOpenId() != null;
	}

	/**
	 * 用 QQPreferenceUtil 里保存的 token、openid、有效期设置 QQ 会话。
	 */
	public void setAppIdToken() {
		// Missing values fall back to an empty token and openid, and to an expiry of 0, which
		// reaches setAccessToken as the string "0".
		mTencent.setAccessToken(QQPreferenceUtil.getInstance(this).getString(QQConstants.ACCESS_TOKEN, ""),
				String.valueOf(QQPreferenceUtil.getInstance(this).getLong(QQConstants.EXPIRES_IN, 0l)));
		mTencent.setOpenId(QQPreferenceUtil.getInstance(this).getString(QQConstants.OPENID, ""));
	}

	/** 注销 QQ 会话 */
	public void tencentLogout() {
		if (mTencent != null) {
			mTencent.logout(this);
		}
	}

	/**
	 * 在新浪微博分享本应用（未授权时先授权）。
	 */
	public void share(String text) {
		SinaWeiboUtil util = SinaWeiboUtil.getInstance(this);
		// The text travels inside AppShareListener together with this util, so the actual post is
		// made from that listener once initSinaWeibo calls it.
		util.initSinaWeibo(new AppShareListener(this, util, text));
	}

	/**
	 * 在新浪微博分享链接（未授权时先授权）。
	 */
	public void bsinaweiboshare(String text, String url) {
		SinaWeiboUtil util = SinaWeiboUtil.getInstance(this);
		// Same flow as share, except that WeiboUploadListener also carries the url.
		util.initSinaWeibo(new WeiboUploadListener(this, util, text, url));
	}

	/**
	 * 分享链接给 QQ 好友。
	 */
	public void bshareToQQFriend(String title, String summary, String url) {
		Bundle params = new Bundle();
		// req_type 1, together with title, summary and targetUrl, forms the QQ friend share
		// request; QqShareListener receives the outcome.
		params.putInt("req_type", 1);
		params.putString("title", title);
		params.putString("summary", summary);
		params.putString("targetUrl", url);
		params.putString("appName", getString(R.string.app_name));
		mTencent.shareToQQ(this, params, new QqShareListener(this));
	}

	/**
	 * 分享链接到 QQ 空间；QQ 会话无效时先授权（授权后需再分享一次）。
	 */
	public void bshareToQQSpace(String title, String url) {
		// On this path no share request is built; QqAuthListener handles the login result.
		if (!mTencent.isSessionValid()) {
			mTencent.login(this, QQConstants.QQSCOPE, new QqAuthListener(this));
			return;
		}
		Bundle params = new Bundle();
		params.putInt("req_type", 1);
		params.putString("title", title);
		params.putString("targetUrl", url);
		mTencent.shareToQzone(this, params, new QqShareListener(this));
	}

	/**
	 * 分享链接到微信：timeline 为 true 时发朋友圈，否则发给好友。
	 */
	public void bshareWeixin(String title, String description, String url, boolean timeline) {
		// A new API object is created on every call instead of being cached.
		IWXAPI api = WXAPIFactory.createWXAPI(this, WXAPP_ID, true);
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = url;
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = title;
		msg.description = description;
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The current time in milliseconds becomes the transaction string; for example, a clock
		// value of 12345 gives "12345".
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = msg;
		req.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
		api.sendReq(req);
	}
}
