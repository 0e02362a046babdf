/*
 * Hot gifts request with uid and token as query parameters.
 */
package talmero.baobaowd.serverinterface;

/**
 * 获取热拍商品的接口
 */
public class GetHotGifts extends HttpAppInterface
{
	public GetHotGifts(long uid,String token)
	{
		super(null);
		url = GETHOTGIFTS_URL + "?uid=" + uid + "&token=" + token;
	}
}
