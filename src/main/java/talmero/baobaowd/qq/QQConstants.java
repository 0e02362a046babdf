/*
 * String constants for QQ login: the app ID, the requested permission scope, and key names for the
 * token, expiry, openid and user-info JSON.
 */
package talmero.baobaowd.qq;

/**
 * QQ登录使用的常量
 * 
 */
public interface QQConstants {

	/**
	 * 申请的app ID
	 */
	String QQAPP_ID = "YOUR_QQ_APP_ID";

	/**
	 * 获取到的token ，用于后续代理调用
	 */
	String ACCESS_TOKEN = "access_token";

	/**
	 * token过期时间（单位：秒）
	 */
	String EXPIRES_IN = "expires_in";

	/**
	 * openid，将在调用代理API时用到
	 */
	String OPENID = "openid";

	/**
	 * 这个是获得用户信息反馈回来的全部信息 然后将它再传递到下一个界面获取信息
	 */
	String USERINFOJSON = "userinfo_json";

	String QQSCOPE = "get_user_info,get_simple_userinfo,add_share";
}
