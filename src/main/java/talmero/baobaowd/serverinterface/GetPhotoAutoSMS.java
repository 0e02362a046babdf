/*
 * Requests a verification SMS by sending phoneNumber and deviceId as POST pairs to
 * GETPHOTOAUTOSMS_URL using the given context.
 */
package talmero.baobaowd.serverinterface;

import android.content.Context;

import org.apache.http.message.BasicNameValuePair;

/**
 * 获取手机验证码短信
 */
public class GetPhotoAutoSMS extends HttpAppInterface
{
	public GetPhotoAutoSMS(Context context, String phoneNumber, String deviceId)
	{
		super(context);
		url = GETPHOTOAUTOSMS_URL;
		lNameValuePairs.add(new BasicNameValuePair("phoneNumber", phoneNumber));
		lNameValuePairs.add(new BasicNameValuePair("deviceId", deviceId));
	}
}
