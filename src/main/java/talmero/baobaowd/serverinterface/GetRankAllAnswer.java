/*
 * Builds the all-time answer ranking query from uid and token alone.
 */
package talmero.baobaowd.serverinterface;

/**
 * 总回答榜
 */
public class GetRankAllAnswer extends HttpAppInterface
{
	public GetRankAllAnswer(long uid, String token)
	{
		super(null);
		url = GETRANKALLANSWER_URL + "?uid=" + uid + "&token=" + token;
	}
}
