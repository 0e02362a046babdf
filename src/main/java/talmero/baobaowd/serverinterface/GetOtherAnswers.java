/*
 * Requests a page of queryUid's answers. uid and token identify the caller, and the paging values
 * are appended as they are.
 */
package talmero.baobaowd.serverinterface;

/**
 * 获取某用户的回答
 */
public class GetOtherAnswers extends HttpAppInterface
{
	public GetOtherAnswers(long uid, String token, long queryUid, int pagesize, int curPage, long minSeqId, long maxSeqId)
	{
		super(null);
		url = GETOTHERANSWERS_URL + "?uid=" + uid + "&token=" + token + "&queryUid=" + queryUid
				+ "&pagesize=" + pagesize + "&curPage=" + curPage + "&minSeqId=" + minSeqId + "&maxSeqId=" + maxSeqId;
	}
}
