/*
 * Looks up a user by deviceId alone, which is the only post pair, with no uid or token sent.
 */
package talmero.baobaowd.serverinterface;

import org.apache.http.message.BasicNameValuePair;

/**
 * 根据deviceId获取用户信息
 */
public class GetGuestUserInfo extends HttpAppInterface
{
	public GetGuestUserInfo(String deviceId)
	{
		super(null);
		url = GETGUESTUSERINFO_URL;
		lNameValuePairs.add(new BasicNameValuePair("deviceId", deviceId));
	}
}
