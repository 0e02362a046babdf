/*
 * Requests a page of queryUid's questions that have no accepted answer. uid and token identify the
 * caller, and the paging values are appended as they are.
 */
package talmero.baobaowd.serverinterface;

/**
 * 获取某用户未采纳的提问
 */
public class GetOtherNoBestQuestions extends HttpAppInterface
{
	public GetOtherNoBestQuestions(long uid, String token, long queryUid, int pagesize, int curPage, long minSeqId, long maxSeqId)
	{
		super(null);
		url = GETOTHERNOBESTQUESTIONS_URL + "?uid=" + uid + "&token=" + token + "&queryUid=" + queryUid
				+ "&pagesize=" + pagesize + "&curPage=" + curPage + "&minSeqId=" + minSeqId + "&maxSeqId=" + maxSeqId;
	}
}
