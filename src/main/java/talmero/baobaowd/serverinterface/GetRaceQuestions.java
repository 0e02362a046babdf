/*
 * Requests a page of race questions using pagesize, curPage, minSeqId and maxSeqId appended to
 * GETRACEQUESTIONS_URL.
 */
package talmero.baobaowd.serverinterface;

/**
 * 获取抢答问题
 */
public class GetRaceQuestions extends HttpAppInterface
{
	public GetRaceQuestions(long uid, String token, int pagesize, int curPage, long minSeqId, long maxSeqId)
	{
		super(null);
		url = GETRACEQUESTIONS_URL + "?uid=" + uid + "&token=" + token + "&pagesize=" + pagesize
				+ "&curPage=" + curPage + "&minSeqId=" + minSeqId + "&maxSeqId=" + maxSeqId;
	}
}
