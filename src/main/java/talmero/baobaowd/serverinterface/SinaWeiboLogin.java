/*
 * Builds a POST login from a JSON string passed through as jsonContent and deviceId; no uid or
 * token is sent.
 */
package talmero.baobaowd.serverinterface;

import android.content.Context;

import org.apache.http.message.BasicNameValuePair;

/**
 * 新浪微博登录
 */
public class SinaWeiboLogin extends HttpAppInterface
{
	public SinaWeiboLogin(Context context, String jsonContent, String deviceId)
	{
		super(context);
		url = SINAWEIBOLOGIN_URL;
		lNameValuePairs.add(new BasicNameValuePair("jsonContent", jsonContent));
		lNameValuePairs.add(new BasicNameValuePair("deviceId", deviceId));
	}
}
