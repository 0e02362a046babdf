/*
 * Request for a verification text to phone ahead of BindPhone; uid, token and phone go as post
 * pairs to BINDPHONESENDCODE_URL.
 */
package talmero.baobaowd.serverinterface;

import android.content.Context;

import org.apache.http.message.BasicNameValuePair;

/**
 * 绑定手机发送验证码短信
 *
 */
public class BindPhoneSendCode extends HttpAppInterface
{
	public BindPhoneSendCode(Context context, long uid, String token, String phone)
	{
		super(context);
		url = BINDPHONESENDCODE_URL;
		lNameValuePairs.add(new BasicNameValuePair("uid", String.valueOf(uid)));
		lNameValuePairs.add(new BasicNameValuePair("token", token));
		lNameValuePairs.add(new BasicNameValuePair("phone", phone));
	}
}
