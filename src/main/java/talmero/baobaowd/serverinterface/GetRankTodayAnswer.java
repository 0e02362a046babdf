/*
 * Builds today's answer ranking query from uid and token appended to GETRANKTODAYANSWER_URL.
 */
package talmero.baobaowd.serverinterface;

/**
 * 今日回答榜
 */
public class GetRankTodayAnswer extends HttpAppInterface
{
	public GetRankTodayAnswer(long uid, String token)
	{
		super(null);
		url = GETRANKTODAYANSWER_URL + "?uid=" + uid + "&token=" + token;
	}
}
