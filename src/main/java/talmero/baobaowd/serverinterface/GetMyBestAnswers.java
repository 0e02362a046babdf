/*
 * Requests a page of the caller's accepted answers using pagesize, curPage, minSeqId and maxSeqId
 * appended to GETMYBESTANSWERS_URL.
 */
package talmero.baobaowd.serverinterface;

/**
 * 获取我被采纳的回答
 */
public class GetMyBestAnswers extends HttpAppInterface
{
	public GetMyBestAnswers(long uid, String token, int pagesize, int curPage, long minSeqId, long maxSeqId)
	{
		super(null);
		url = GETMYBESTANSWERS_URL + "?uid=" + uid + "&token=" + token + "&pagesize=" + pagesize
				+ "&curPage=" + curPage + "&minSeqId=" + minSeqId + "&maxSeqId=" + maxSeqId;
	}
}
