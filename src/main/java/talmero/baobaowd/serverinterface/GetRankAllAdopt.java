/*
 * Builds the all-time adoption ranking query from uid and token alone.
 */
package talmero.baobaowd.serverinterface;

/**
 * 总采纳榜
 */
public class GetRankAllAdopt extends HttpAppInterface
{
	public GetRankAllAdopt(long uid, String token)
	{
		super(null);
		url = GETRANKALLADOPT_URL + "?uid=" + uid + "&token=" + token;
	}
}
