/*
 * Requests a page of answers the caller received using pagesize, curPage, minSeqId and maxSeqId
 * appended to GETMYRECEIVEREPLY_URL.
 */
package talmero.baobaowd.serverinterface;

/**
 * 获取我收到的回答
 */
public class GetMyReceiveReply extends HttpAppInterface
{
	public GetMyReceiveReply(long uid, String token, int pagesize, int curPage, long minSeqId, long maxSeqId)
	{
		super(null);
		url = GETMYRECEIVEREPLY_URL + "?uid=" + uid + "&token=" + token + "&pagesize=" + pagesize
				+ "&curPage=" + curPage + "&minSeqId=" + minSeqId + "&maxSeqId=" + maxSeqId;
	}
}
