/*
 * Builds a POST that shields toUid for the caller. All three fields are form values, and the ids
 * are converted with String.valueOf.
 */
package talmero.baobaowd.serverinterface;

import org.apache.http.message.BasicNameValuePair;

/**
 * 屏蔽用户
 */
public class ShieldUser extends HttpAppInterface
{
	public ShieldUser(long uid, String token, long toUid)
	{
		super(null);
		url = SHIELDUSER_URL;
		lNameValuePairs.add(new BasicNameValuePair("uid", String.valueOf(uid)));
		lNameValuePairs.add(new BasicNameValuePair("token", token));
		lNameValuePairs.add(new BasicNameValuePair("toUid", String.valueOf(toUid)));
	}
}
