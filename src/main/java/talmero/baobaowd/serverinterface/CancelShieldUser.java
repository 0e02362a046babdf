/*
 * Request that stops shielding user toUid for uid; no context is given to the base class, and both
 * ids go as decimal text pairs.
 */
package talmero.baobaowd.serverinterface;

import org.apache.http.message.BasicNameValuePair;

/**
 * 取消屏蔽用户
 * 
 */
public class CancelShieldUser extends HttpAppInterface
{
	public CancelShieldUser(long uid, String token, long toUid)
	{
		super(null);
		url = CANCELSHIELDUSER_URL;
		lNameValuePairs.add(new BasicNameValuePair("uid", String.valueOf(uid)));
		lNameValuePairs.add(new BasicNameValuePair("token", token));
		lNameValuePairs.add(new BasicNameValuePair("toUid", String.valueOf(toUid)));
	}
}
