/*
 * Request deleting the single private message mailId for uid; the ids go as decimal text with the
 * token as post pairs.
 */
package talmero.baobaowd.serverinterface;

import org.apache.http.message.BasicNameValuePair;

/**
 * 删除私信
 * 
 */
public class DeleteLetter extends HttpAppInterface
{
	public DeleteLetter(long uid, String token, long mailId)
	{
		super(null);
		url = DELETELETTER_URL;
		lNameValuePairs.add(new BasicNameValuePair("uid", String.valueOf(uid)));
		lNameValuePairs.add(new BasicNameValuePair("token", token));
		lNameValuePairs.add(new BasicNameValuePair("mailId", String.valueOf(mailId)));
	}
}
