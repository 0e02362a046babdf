/*
 * Login request for a Baobaowd account: sets BBLOGIN_URL and adds account, password and deviceId
 * as name-value pairs, which the inherited HttpAppInterface sends using the given context.
 */
package talmero.baobaowd.serverinterface;

import android.content.Context;

import org.apache.http.message.BasicNameValuePair;

/**
 * 宝宝问答账号登录
 */
public class BBLogin extends HttpAppInterface
{
	public BBLogin(Context context, String account, String password, String deviceId)
	{
		super(context);
		url = BBLOGIN_URL;
		lNameValuePairs.add(new BasicNameValuePair("account", account));
		lNameValuePairs.add(new BasicNameValuePair("password", password));
		lNameValuePairs.add(new BasicNameValuePair("deviceId", deviceId));
	}
}
