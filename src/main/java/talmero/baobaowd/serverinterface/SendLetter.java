/*
 * Builds a POST that sends a private letter to toUid. uid and toUid go as decimal strings, and
 * token and content go as given.
 */
package talmero.baobaowd.serverinterface;

import org.apache.http.message.BasicNameValuePair;

/**
 * 发私信
 */
public class SendLetter extends HttpAppInterface
{
	public SendLetter(long uid, String token, long toUid, String content)
	{
		super(null);
		url = SENDLETTER_URL;
		lNameValuePairs.add(new BasicNameValuePair("uid", String.valueOf(uid)));
		lNameValuePairs.add(new BasicNameValuePair("token", token));
		lNameValuePairs.add(new BasicNameValuePair("toUid", String.valueOf(toUid)));
		lNameValuePairs.add(new BasicNameValuePair("content", content));
	}
}
