/*
 * Requests a page of the newest questions using pagesize, curPage, minSeqId and maxSeqId appended
 * to GETNEWESTQUESTIONS_URL.
 */
package talmero.baobaowd.serverinterface;

/**
 * 获取最新问题
 */
public class GetNewestQuestions extends HttpAppInterface
{
	public GetNewestQuestions(long uid, String token, int pagesize, int curPage, long minSeqId, long maxSeqId)
	{
		super(null);
		url = GETNEWESTQUESTIONS_URL + "?uid=" + uid + "&token=" + token + "&pagesize=" + pagesize
				+ "&curPage=" + curPage + "&minSeqId=" + minSeqId + "&maxSeqId=" + maxSeqId;
	}
}
