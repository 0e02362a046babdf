/*
 * Builds today's adoption ranking query from uid and token appended to GETRANKTODAYADOPT_URL.
 */
package talmero.baobaowd.serverinterface;

/**
 * 今日采纳榜
 */
public class GetRankTodayAdopt extends HttpAppInterface
{
	public GetRankTodayAdopt(long uid, String token)
	{
		super(null);
		url = GETRANKTODAYADOPT_URL + "?uid=" + uid + "&token=" + token;
	}
}
