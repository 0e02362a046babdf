/*
 * Request that binds phone to the user's account at BINDPHONE_URL, sending uid, token, phone and
 * the verification code codeStr as post pairs.
 */
package talmero.baobaowd.serverinterface;

import android.content.Context;

import org.apache.http.message.BasicNameValuePair;

/**
 * 绑定手机
 *
 */
public class BindPhone extends HttpAppInterface
{
	public BindPhone(Context context, long uid, String token, String phone, String codeStr)
	{
		super(context);
		url = BINDPHONE_URL;
		lNameValuePairs.add(new BasicNameValuePair("uid", String.valueOf(uid)));
		lNameValuePairs.add(new BasicNameValuePair("token", token));
		lNameValuePairs.add(new BasicNameValuePair("phone", phone));
		lNameValuePairs.add(new BasicNameValuePair("codeStr", codeStr));
	}
}
