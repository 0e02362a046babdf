/*
 * Daily check-in request that sends uid, as text, and token as pairs to CHECKIN_URL using the
 * given context.
 */
package talmero.baobaowd.serverinterface;

import android.content.Context;

import org.apache.http.message.BasicNameValuePair;

/**
 * 每日签到
 */
public class CheckIn extends HttpAppInterface
{
	public CheckIn(Context context, long uid, String token)
	{
		super(context);
		url = CHECKIN_URL;
		lNameValuePairs.add(new BasicNameValuePair("uid", String.valueOf(uid)));
		lNameValuePairs.add(new BasicNameValuePair("token", token));
	}
}
