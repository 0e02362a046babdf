/*
 * Request that binds a payout account: targets BINDPAY_URL with uid, token, account type, account,
 * account name and the SMS code as post pairs.
 */
package talmero.baobaowd.serverinterface;

import android.content.Context;

import org.apache.http.message.BasicNameValuePair;

/**
 * 绑定支付宝
 *
 */
public class BindPay extends HttpAppInterface
{
	public BindPay(Context context, long uid, String token, byte accountType, String account, String accountName, String codeStr)
	{
		super(context);
		url = BINDPAY_URL;
		lNameValuePairs.add(new BasicNameValuePair("uid", String.valueOf(uid)));
		lNameValuePairs.add(new BasicNameValuePair("token", token));
		// accountType is sent as its decimal text, so byte 1 becomes "1".
		lNameValuePairs.add(new BasicNameValuePair("accountType", String.valueOf(accountType)));
		lNameValuePairs.add(new BasicNameValuePair("account", account));
		lNameValuePairs.add(new BasicNameValuePair("accountName", accountName));
		lNameValuePairs.add(new BasicNameValuePair("codeStr", codeStr));

	}
}
