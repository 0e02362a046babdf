/*
 * Builds the receive address query from uid and token appended to GETRECEIVEADDRESS_URL.
 */
package talmero.baobaowd.serverinterface;

/**
 * 获取收货地址
 */
public class GetReceiveAddress extends HttpAppInterface
{
	public GetReceiveAddress(long uid, String token)
	{
		super(null);
		url = GETRECEIVEADDRESS_URL + "?uid=" + uid + "&token=" + token;
	}
}
