/*
 * Builds the star ranking query from uid and token.
 */
package talmero.baobaowd.serverinterface;

/**
 * 获取明星榜
 */
public class GetStars extends HttpAppInterface
{
	public GetStars(long uid, String token)
	{
		super(null);
		url = GETSTARS_URL + "?uid=" + uid + "&token=" + token;
	}
}
