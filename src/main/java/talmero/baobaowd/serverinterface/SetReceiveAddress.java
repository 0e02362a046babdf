/*
 * Builds a POST that saves the receiving address. The address arrives as a prepared JSON string in
 * jsonContent and is sent with uid and token.
 */
package talmero.baobaowd.serverinterface;

import org.apache.http.message.BasicNameValuePair;

/**
 * 保存收货地址
 */
public class SetReceiveAddress extends HttpAppInterface
{
	public SetReceiveAddress(long uid, String token, String jsonContent)
	{
		super(null);
		url = SETRECEIVEADDRESS_URL;
		lNameValuePairs.add(new BasicNameValuePair("uid", String.valueOf(uid)));
		lNameValuePairs.add(new BasicNameValuePair("token", token));
		lNameValuePairs.add(new BasicNameValuePair("jsonContent", jsonContent));
	}
}
