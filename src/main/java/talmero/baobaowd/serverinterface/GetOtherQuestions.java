/*
 * Requests a page of questions asked by queryUid. uid and token identify the caller, and the
 * paging values are appended as they are.
 */
package talmero.baobaowd.serverinterface;

/**
 * 获取某用户的提问
 */
public class GetOtherQuestions extends HttpAppInterface
{
	public GetOtherQuestions(long uid, String token, long queryUid, int pagesize, int curPage, long minSeqId, long maxSeqId)
	{
		super(null);
		url = GETOTHERQUESTIONS_URL + "?uid=" + uid + "&token=" + token + "&queryUid=" + queryUid
				+ "&pagesize=" + pagesize + "&curPage=" + curPage + "&minSeqId=" + minSeqId + "&maxSeqId=" + maxSeqId;
	}
}
