/*
 * Requests a page of orders of the given type. Here curPage comes before pagesize in the query,
 * unlike most of the other list requests.
 */
package talmero.baobaowd.serverinterface;

/**
 * 获取订单
 */
public class GetOrders extends HttpAppInterface
{
	public GetOrders(long uid, String token, int type, int curPage, int pagesize)
	{
		super(null);
		url = GETORDERS_URL + "?uid=" + uid + "&token=" + token + "&type=" + type + "&curPage=" + curPage
				+ "&pagesize=" + pagesize;
	}
}
