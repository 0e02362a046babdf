/*
 * Requests a page of topic replies the caller received using pagesize, curPage, minSeqId and
 * maxSeqId appended to GETMYRECEIVETOPICREPLYS_URL.
 */
package talmero.baobaowd.serverinterface;

/**
 * 获取我收到的话题回复
 */
public class GetMyReceiveTopicReplys extends HttpAppInterface
{
	public GetMyReceiveTopicReplys(long uid, String token, int pagesize, int curPage, long minSeqId, long maxSeqId)
	{
		super(null);
		url = GETMYRECEIVETOPICREPLYS_URL + "?uid=" + uid + "&token=" + token + "&pagesize=" + pagesize
				+ "&curPage=" + curPage + "&minSeqId=" + minSeqId + "&maxSeqId=" + maxSeqId;
	}
}
