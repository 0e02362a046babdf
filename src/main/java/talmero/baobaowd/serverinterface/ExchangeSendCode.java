/*
 * Request for the SMS code that ExchangeMoney's codeStr carries; only uid and token are sent, as
 * post pairs.
 */
package talmero.baobaowd.serverinterface;

import org.apache.http.message.BasicNameValuePair;

/**
 * 金币兑钱发送验证码短信
 * 
 */
public class ExchangeSendCode extends HttpAppInterface
{

	public ExchangeSendCode(long uid, String token)
	{
		super(null);
		url = EXCHANGESENDCODE_URL;
		lNameValuePairs.add(new BasicNameValuePair("uid", String.valueOf(uid)));
		lNameValuePairs.add(new BasicNameValuePair("token", token));
	}

}
