/*
 * Builds a GET request for the overall user rank; only pagesize bounds the list, and there is no
 * paging cursor.
 */
package talmero.baobaowd.serverinterface;

/**
 * 用户总排行
 */
public class GetUserRank extends HttpAppInterface
{
	public GetUserRank(long uid, String token, int pagesize)
	{
		super(null);
		url = GETUSERRANK_URL + "?uid=" + uid + "&token=" + token + "&pagesize=" + pagesize;
	}
}
