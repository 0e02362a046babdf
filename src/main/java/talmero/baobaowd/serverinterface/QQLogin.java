/*
 * Builds a POST login from openId, a JSON string passed through as jsonContent, and deviceId; no
 * uid or token is sent.
 */
package talmero.baobaowd.serverinterface;

import android.content.Context;

import org.apache.http.message.BasicNameValuePair;

/**
 * QQ登录
 */
public class QQLogin extends HttpAppInterface
{
	public QQLogin(Context context, String openId, String jsonContent, String deviceId)
	{
		super(context);
		url = QQLOGIN_URL;
		lNameValuePairs.add(new BasicNameValuePair("openId", openId));
		lNameValuePairs.add(new BasicNameValuePair("jsonContent", jsonContent));
		lNameValuePairs.add(new BasicNameValuePair("deviceId", deviceId));
	}
}
