/*
 * Wraps the Weibo open API calls the app uses, on top of WeiboAPI.request with the token passed to
 * the constructor. Each method builds a WeiboParameters set and passes the reply or error to the
 * supplied RequestListener.
 */
package talmero.baobaowd.sinaweibo;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.WeiboParameters;
import com.weibo.sdk.android.api.WeiboAPI;
import com.weibo.sdk.android.net.RequestListener;

/**
 * 用到的微博开放接口：发微博（带图 / 不带图）、用户信息、退出登录
 */
public class SinaWeiboAPI extends WeiboAPI {

	public SinaWeiboAPI(Oauth2AccessToken accessToken) {
		super(accessToken);
	}

	public void upload(String content, String file, String lat, String lon, RequestListener listener) {
		WeiboParameters params = new WeiboParameters();
		params.add("status", content);
		params.add("pic", file);
		params.add("lat", lat);
		// Longitude is sent under the name "long", not "lon".
		params.add("long", lon);
		request(API_SERVER + "/statuses/upload.json", params, HTTPMETHOD_POST, listener);
	}

	/**
	 * Same parameters as upload but without pic, sent to the text-only endpoint.
	 */
	public void update(String content, String lat, String lon, RequestListener listener) {
		WeiboParameters params = new WeiboParameters();
		params.add("status", content);
		params.add("lat", lat);
		params.add("long", lon);
		request(API_SERVER + "/statuses/update.json", params, HTTPMETHOD_POST, listener);
	}

	public void show(long uid, RequestListener listener) {
		WeiboParameters params = new WeiboParameters();
		params.add("uid", String.valueOf(uid));
		// Only this call uses GET; the others use POST.
		request(API_SERVER + "/users/show.json", params, HTTPMETHOD_GET, listener);
	}

	public void endSession(RequestListener listener) {
		// Ends the session on the server only; the values saved through SinaWeiboPreferenceUtil
		// are left as they are.
		request(API_SERVER + "/account/end_session.json", new WeiboParameters(), HTTPMETHOD_POST, listener);
	}
}
