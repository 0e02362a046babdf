/*
 * Builds a POST that sends a password-reset mail to one email address, with no uid or token.
 */
package talmero.baobaowd.serverinterface;

import org.apache.http.message.BasicNameValuePair;

/**
 * 发送找回密码邮件
 */
public class SendMail extends HttpAppInterface
{
	public SendMail(String email)
	{
		super(null);
		url = SENDMAIL_URL;
		lNameValuePairs.add(new BasicNameValuePair("email", email));
	}
}
