/*
 * Builds a POST that thanks the author of one answer, identified by answerId, on behalf of uid and
 * token.
 */
package talmero.baobaowd.serverinterface;

import org.apache.http.message.BasicNameValuePair;

/**
 * 感谢回答
 */
public class SendThanks extends HttpAppInterface
{
	public SendThanks(long uid, String token, String answerId)
	{
		super(null);
		url = SENDTHANKS_URL;
		lNameValuePairs.add(new BasicNameValuePair("uid", String.valueOf(uid)));
		lNameValuePairs.add(new BasicNameValuePair("token", token));
		lNameValuePairs.add(new BasicNameValuePair("answerId", answerId));
	}
}
