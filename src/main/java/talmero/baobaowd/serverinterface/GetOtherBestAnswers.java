/*
 * Requests a page of queryUid's accepted answers. uid and token identify the caller, and the
 * paging values are appended as they are.
 */
package talmero.baobaowd.serverinterface;

/**
 * 获取某用户被采纳的回答
 */
public class GetOtherBestAnswers extends HttpAppInterface
{
	public GetOtherBestAnswers(long uid, String token, long queryUid, int pagesize, int curPage, long minSeqId, long maxSeqId)
	{
		super(null);
		url = GETOTHERBESTANSWERS_URL + "?uid=" + uid + "&token=" + token + "&queryUid=" + queryUid
				+ "&pagesize=" + pagesize + "&curPage=" + curPage + "&minSeqId=" + minSeqId + "&maxSeqId=" + maxSeqId;
	}
}
