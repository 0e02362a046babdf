/*
 * Builds a POST that answers a question. The answer arrives as a prepared JSON string in
 * jsonContent and is sent as is with uid and token.
 */
package talmero.baobaowd.serverinterface;

import org.apache.http.message.BasicNameValuePair;

/**
 * 回答问题
 */
public class SendAnswer extends HttpAppInterface
{
	public SendAnswer(long uid, String token, String jsonContent)
	{
		super(null);
		url = SENDANSWER_URL;
		lNameValuePairs.add(new BasicNameValuePair("uid", String.valueOf(uid)));
		lNameValuePairs.add(new BasicNameValuePair("token", token));
		lNameValuePairs.add(new BasicNameValuePair("jsonContent", jsonContent));
	}
}
