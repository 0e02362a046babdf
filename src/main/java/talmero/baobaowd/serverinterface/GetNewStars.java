/*
 * Builds the new-star ranking query from uid and token appended to GETNEWSTARS_URL.
 */
package talmero.baobaowd.serverinterface;

/**
 * 获取新人榜
 */
public class GetNewStars extends HttpAppInterface
{
	public GetNewStars(long uid, String token)
	{
		super(null);
		url = GETNEWSTARS_URL + "?uid=" + uid + "&token=" + token;
	}
}
