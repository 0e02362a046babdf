/*
 * Requests a page of queryUid's favorited articles. uid and token identify the caller, and all
 * seven values are appended to GETFAVARTICLES_URL as given.
 */
package talmero.baobaowd.serverinterface;

/**
 * 获取收藏的文章
 */
public class GetFavArticles extends HttpAppInterface
{
	public GetFavArticles(long uid, String token, int pagesize, int curPage, long minSeqId, long maxSeqId, long queryUid)
	{
		super(null);
		url = GETFAVARTICLES_URL + "?uid=" + uid + "&token=" + token + "&pagesize=" + pagesize
				+ "&curPage=" + curPage + "&minSeqId=" + minSeqId + "&maxSeqId=" + maxSeqId + "&queryUid=" + queryUid;
	}
}
