/*
 * Requests a page of queryUid's favorited questions. uid and token identify the caller, and all
 * seven values are appended to GETFAVQUESTIONS_URL as given.
 */
package talmero.baobaowd.serverinterface;

/**
 * 获取收藏的问题
 */
public class GetFavQuestions extends HttpAppInterface
{
	public GetFavQuestions(long uid, String token, int pagesize, int curPage, long minSeqId, long maxSeqId, long queryUid)
	{
		super(null);
		url = GETFAVQUESTIONS_URL + "?uid=" + uid + "&token=" + token + "&pagesize=" + pagesize
				+ "&curPage=" + curPage + "&minSeqId=" + minSeqId + "&maxSeqId=" + maxSeqId + "&queryUid=" + queryUid;
	}
}
