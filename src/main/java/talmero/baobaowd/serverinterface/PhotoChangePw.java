/*
 * Builds a POST that changes a password through a phone number. phoneNumber, the new password,
 * code and deviceId go as UTF-8 form fields, so connect() picks POST.
 */
package talmero.baobaowd.serverinterface;

import android.content.Context;

import org.apache.http.message.BasicNameValuePair;

/**
 * 手机号找回密码
 */
public class PhotoChangePw extends HttpAppInterface
{
	public PhotoChangePw(Context context, String phoneNumber, String password, String code, String deviceId)
	{
		super(context);
		url = PHOTOCHANGEPW_URL;
		lNameValuePairs.add(new BasicNameValuePair("phoneNumber", phoneNumber));
		lNameValuePairs.add(new BasicNameValuePair("password", password));
		lNameValuePairs.add(new BasicNameValuePair("code", code));
		lNameValuePairs.add(new BasicNameValuePair("deviceId", deviceId));
	}
}
