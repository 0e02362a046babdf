/*
 * Builds a GET request for yesterday's user rank, paged by the page number curPage rather than by
 * a seqId cursor.
 */
package talmero.baobaowd.serverinterface;

/**
 * 用户昨日排行
 */
public class GetUserYesterdayRank extends HttpAppInterface
{
	public GetUserYesterdayRank(long uid, String token, int pagesize, int curPage)
	{
		super(null);
		url = GETUSERYESTERDAYRANK_URL + "?uid=" + uid + "&token=" + token + "&pagesize=" + pagesize
				+ "&curPage=" + curPage;
	}
}
