/*
 * Builds a POST that uploads one crash report. The URL is assembled from PREFIX here rather than
 * taken from a constant, and no uid or token is sent.
 */
package talmero.baobaowd.serverinterface;

import org.apache.http.message.BasicNameValuePair;

/**
 * 上传一份崩溃报告
 */
public class SendCrashReport extends HttpAppInterface
{
	public SendCrashReport(String report)
	{
		super(null);
		url = PREFIX + "crash/report.json";
		lNameValuePairs.add(new BasicNameValuePair("report", report));
	}
}
