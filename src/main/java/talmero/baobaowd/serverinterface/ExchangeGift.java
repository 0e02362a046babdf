/*
 * Gift exchange request sent to EXCHANGEGIFT_URL with a null context. The pairs are uid, token,
 * the giftIds string as given, phone, consignee and addressId. The numeric uid and addressId are
 * converted to text with String.valueOf.
 */
package talmero.baobaowd.serverinterface;

import org.apache.http.message.BasicNameValuePair;

/**
 * 金币兑换礼品
 */
public class ExchangeGift extends HttpAppInterface
{
	public ExchangeGift(long uid, String token, String giftIds, String phone, String consignee, long addressId)
	{
		super(null);
		url = EXCHANGEGIFT_URL;
		lNameValuePairs.add(new BasicNameValuePair("uid", String.valueOf(uid)));
		lNameValuePairs.add(new BasicNameValuePair("token", token));
		lNameValuePairs.add(new BasicNameValuePair("giftIds", giftIds));
		lNameValuePairs.add(new BasicNameValuePair("phone", phone));
		lNameValuePairs.add(new BasicNameValuePair("consignee", consignee));
		lNameValuePairs.add(new BasicNameValuePair("addressId", String.valueOf(addressId)));
	}
}
