/*
 * Sends a phone number and code to VERIFYPHOTO_URL by setting the inherited url and adding both as
 * form pairs.
 */
package talmero.baobaowd.serverinterface;

import android.content.Context;

import org.apache.http.message.BasicNameValuePair;

public class VerifyPhoto extends HttpAppInterface {

	public VerifyPhoto(Context context, String phoneNumber, String code) {
		super(context);
		url = VERIFYPHOTO_URL;
		lNameValuePairs.add(new BasicNameValuePair("phoneNumber", phoneNumber));
		lNameValuePairs.add(new BasicNameValuePair("code", code));
	}
}
