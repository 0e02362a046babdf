/*
 * Builds a POST that reports toUid with a content text. Unlike the GET requests, uid and token
 * travel in the form body, and the numeric ids are converted with String.valueOf.
 */
package talmero.baobaowd.serverinterface;

import org.apache.http.message.BasicNameValuePair;

/**
 * 举报用户
 */
public class Report extends HttpAppInterface
{
	public Report(long uid, String token, long toUid, String content)
	{
		super(null);
		url = REPORT_URL;
		lNameValuePairs.add(new BasicNameValuePair("uid", String.valueOf(uid)));
		lNameValuePairs.add(new BasicNameValuePair("token", token));
		lNameValuePairs.add(new BasicNameValuePair("toUid", String.valueOf(toUid)));
		lNameValuePairs.add(new BasicNameValuePair("content", content));
	}
}
