/*
 * Request asking the server to text a verification code to phone before binding a payout account;
 * sends uid, token and phone as post pairs.
 */
package talmero.baobaowd.serverinterface;

import android.content.Context;

import org.apache.http.message.BasicNameValuePair;

/**
 * 绑定支付宝发送验证码短信
 *
 */
public class BindPaySendCode extends HttpAppInterface
{

	public BindPaySendCode(Context context, long uid, String token, String phone)
	{
		super(context);
		url = BINDPAYSENDCODE_URL;
		lNameValuePairs.add(new BasicNameValuePair("uid", String.valueOf(uid)));
		lNameValuePairs.add(new BasicNameValuePair("token", token));
		lNameValuePairs.add(new BasicNameValuePair("phone", phone));
	}
}
