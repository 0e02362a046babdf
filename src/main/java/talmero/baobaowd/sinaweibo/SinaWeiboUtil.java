package talmero.baobaowd.sinaweibo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.Weibo;
import com.weibo.sdk.android.sso.SsoHandler;

import talmero.baobaowd.help.FileHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 
 * 新浪微博工具类
 *
 */
public class SinaWeiboUtil {

	private static final String TAG = "SinaWeiboUtil";

	static Context mContext;
	static Oauth2AccessToken mAccessToken;

	private static Weibo mWeibo;
	private static SsoHandler mSsoHandler;
	private static SinaWeiboUtil mInstantce;

	WeiboListener listener;

	public static SinaWeiboUtil getInstance(Context context) {
		mContext = context;
		if (mInstantce == null)
			mInstantce = new SinaWeiboUtil();
		return mInstantce;
	}

	public SinaWeiboUtil() {
		mWeibo = Weibo.getInstance("YOUR_WEIBO_APP_KEY",
				"https://api.weibo.com/oauth2/default.html");
	}

	/**
	 * 授权接口
	 * 
	 */
	public void auth(WeiboListener l) {
		mSsoHandler = new SsoHandler((Activity) mContext, mWeibo);
		mSsoHandler.authorize(new AuthDialogListener(this));
		
		this.listener = l;
	}

	/**
	 * 授权回调接口
	 * 
	 * @param requestCode
	 *            请求码
	 * @param resultCode
	 *            结果码
	 * @param data
	 */
	public void authCallBack(int requestCode, int resultCode,
			Intent data) {
		if (mSsoHandler == null)
			return;
		
		mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
	}

	public boolean isAuth() {
		String token = SinaWeiboPreferenceUtil.getInstance(mContext).getString(
				"SINA_ACCESS_TOKEN", "");
		
		if (TextUtils.isEmpty(token)) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * 登出接口
	 *
	 * @param listener
	 *            监听者
	 */
	public void logout(WeiboListener listener) {
		SinaWeiboPreferenceUtil.getInstance(mContext).remove("SINA_ACCESS_TOKEN");
		listener.onResult(true);
	}

	/**
	 * 读取本地化的微博数据初始化微博
	 */
	public void initSinaWeibo(WeiboListener listener) {
		//从preference中读取token信息
		String token = SinaWeiboPreferenceUtil.getInstance(mContext).getString(
				"SINA_ACCESS_TOKEN", "");
		long expires_time = SinaWeiboPreferenceUtil.getInstance(mContext)
				.getLong("SINA_EXPIRES_TIME", 0);
		String uid = SinaWeiboPreferenceUtil.getInstance(mContext).getString(
				"SINA_UID", "");
		String username = SinaWeiboPreferenceUtil.getInstance(mContext)
				.getString("SINA_USER_NAME", "");
		String remindIn = SinaWeiboPreferenceUtil.getInstance(mContext)
				.getString("SINA_REMIND_IN", "");
                
        mAccessToken = new Oauth2AccessToken();
        mAccessToken.c(token);
        mAccessToken.setExpiresTime(expires_time);
        
        //判断在令牌在有效期
        if(mAccessToken.isSessionValid()) {
        	SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd hh:mm:ss");
        	@SuppressWarnings("unused")
			String date = sdf.format(new Date(mAccessToken.getExpiresTime()));
        	listener.init(true);
        } else {
        	listener.init(false);
        }
	}
	
	/**
	 * 上传接口
	 * 
	 * @param content
	 *            要上传的微博内容
	 */
	public void upload(Context context, String content, String pic_path,
			String lat, String lon) {
		File file = new File(pic_path);
		// 加载默认的图片。
		if (!file.isFile()|| !file.exists()) {
			String sdPath = FileHelper.getYunYingPicPath();
			String default_pic_path = sdPath + "yunying.jpg";
			FileHelper.copyFile(context, "yunying.jpg", default_pic_path);
			pic_path = default_pic_path;
		}
		SinaWeiboAPI weiboAPI = new SinaWeiboAPI(mAccessToken);
		weiboAPI.upload(content, pic_path, lat, lon, new UploadWeiboCallback(this));
	}

	/**
	 * 发表微博（无图）
	 * 
	 * @param content
	 *            微博内容
	 */
	public void update(String content, String latitudt_text, String longitude_text) {
		SinaWeiboAPI weiboAPI = new SinaWeiboAPI(mAccessToken);
		weiboAPI.update(content, latitudt_text, longitude_text, new ShareResultCallback(this));
	}

	public void show(long uid) {
		SinaWeiboAPI weiboAPI = new SinaWeiboAPI(mAccessToken);
		weiboAPI.show(uid, new ShareUserInfoCallback(this));
	}
	
	public void endSession() {
		SinaWeiboAPI weiboAPI = new SinaWeiboAPI(mAccessToken);
		weiboAPI.endSession(new LogoutCallback(this));
	}

	/**
	 * 发表带网络图片的微博：图片地址接在内容后面发出
	 */
	public void uploadUrlText(String content, String url, String lat, String lon) {
		update(content + " " + url, lat, lon);
	}
}
