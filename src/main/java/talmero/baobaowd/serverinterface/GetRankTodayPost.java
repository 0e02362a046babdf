/*
 * Builds today's post ranking query from uid and token appended to GETRANKTODAYPOST_URL.
 */
package talmero.baobaowd.serverinterface;

/**
 * 今日文章榜
 */
public class GetRankTodayPost extends HttpAppInterface
{
	public GetRankTodayPost(long uid, String token)
	{
		super(null);
		url = GETRANKTODAYPOST_URL + "?uid=" + uid + "&token=" + token;
	}
}
