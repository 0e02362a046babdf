/*
 * Searches questions. keyword passes through encode, and curPage comes before pagesize in the
 * query.
 */
package talmero.baobaowd.serverinterface;

/**
 * 搜索问题
 */
public class GetSearch extends HttpAppInterface
{
	public GetSearch(long uid, String token, String keyword, int curPage, int pagesize)
	{
		super(null);
		url = GETSEARCH_URL + "?uid=" + uid + "&token=" + token + "&keyword=" + encode(keyword)
				+ "&curPage=" + curPage + "&pagesize=" + pagesize;
	}
}
