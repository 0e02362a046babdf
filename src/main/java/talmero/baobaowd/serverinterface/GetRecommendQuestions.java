/*
 * Requests a page of recommended questions using pagesize, curPage, minSeqId and maxSeqId appended
 * to GETRECOMMENDQUESTIONS_URL with no encoding.
 */
package talmero.baobaowd.serverinterface;

/**
 * 获取推荐问题
 */
public class GetRecommendQuestions extends HttpAppInterface
{
	public GetRecommendQuestions(long uid, String token, int pagesize, int curPage, long minSeqId, long maxSeqId)
	{
		super(null);
		url = GETRECOMMENDQUESTIONS_URL + "?uid=" + uid + "&token=" + token + "&pagesize=" + pagesize
				+ "&curPage=" + curPage + "&minSeqId=" + minSeqId + "&maxSeqId=" + maxSeqId;
	}
}
