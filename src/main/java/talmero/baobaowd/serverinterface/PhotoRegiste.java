/*
 * Builds a POST that registers by phone number. phoneNumber, password, code and deviceId are sent
 * as form fields, and connect() picks POST because the pair list is non-empty.
 */
package talmero.baobaowd.serverinterface;

import android.content.Context;

import org.apache.http.message.BasicNameValuePair;

/**
 * 手机号注册
 */
public class PhotoRegiste extends HttpAppInterface
{
	public PhotoRegiste(Context context, String phoneNumber, String password, String code, String deviceId)
	{
		super(context);
		url = PHOTOREGISTE_URL;
		lNameValuePairs.add(new BasicNameValuePair("phoneNumber", phoneNumber));
		lNameValuePairs.add(new BasicNameValuePair("password", password));
		lNameValuePairs.add(new BasicNameValuePair("code", code));
		lNameValuePairs.add(new BasicNameValuePair("deviceId", deviceId));
	}
}
