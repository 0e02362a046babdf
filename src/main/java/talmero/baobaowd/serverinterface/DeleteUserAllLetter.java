/*
 * Request deleting the private messages between uid and toUid at DELETEUSERALLLETTER_URL, sending
 * uid, token and toUid as post pairs.
 */
package talmero.baobaowd.serverinterface;

import org.apache.http.message.BasicNameValuePair;

public class DeleteUserAllLetter extends HttpAppInterface
{
	public DeleteUserAllLetter(long uid, String token, long toUid)
	{
		super(null);
		url = DELETEUSERALLLETTER_URL;
		lNameValuePairs.add(new BasicNameValuePair("uid", String.valueOf(uid)));
		lNameValuePairs.add(new BasicNameValuePair("token", token));
		lNameValuePairs.add(new BasicNameValuePair("toUid", String.valueOf(toUid)));
	}
}
