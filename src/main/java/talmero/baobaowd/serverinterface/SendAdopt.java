/*
 * Builds a POST that adopts one answer. answerId is already a String and is sent as is, alongside
 * the caller's uid and token.
 */
package talmero.baobaowd.serverinterface;

import org.apache.http.message.BasicNameValuePair;

/**
 * 采纳回答
 */
public class SendAdopt extends HttpAppInterface
{
	public SendAdopt(long uid, String token, String answerId)
	{
		super(null);
		url = SENDADOPT_URL;
		lNameValuePairs.add(new BasicNameValuePair("uid", String.valueOf(uid)));
		lNameValuePairs.add(new BasicNameValuePair("token", token));
		lNameValuePairs.add(new BasicNameValuePair("answerId", answerId));
	}
}
