/*
 * Request for an app-activation award: targets APPAWARD_URL and collects uid, token and appId as
 * post pairs, sent when postConnect is called.
 */
package talmero.baobaowd.serverinterface;

import android.content.Context;

import org.apache.http.message.BasicNameValuePair;

/**
 * 应用激活奖励
 * 
 */
public class AppAward extends HttpAppInterface
{
	public AppAward(Context context, long uid, String token, String appId)
	{
		super(context);

		url = APPAWARD_URL;

		// post键值对集合构建
		lNameValuePairs.add(new BasicNameValuePair("uid", String.valueOf(uid)));
		lNameValuePairs.add(new BasicNameValuePair("token", token));
		lNameValuePairs.add(new BasicNameValuePair("appId", appId));
	}
}
