/*
 * Requests a page of system messages using pagesize, curPage and the minSeqId and maxSeqId bounds,
 * all appended as they are.
 */
package talmero.baobaowd.serverinterface;

/**
 * 获取系统消息
 */
public class GetMessageList extends HttpAppInterface
{
	public GetMessageList(long uid, String token, int pagesize, int curPage, long minSeqId, long maxSeqId)
	{
		super(null);
		url = GETMESSAGELIST_URL + "?uid=" + uid + "&token=" + token + "&pagesize=" + pagesize
				+ "&curPage=" + curPage + "&minSeqId=" + minSeqId + "&maxSeqId=" + maxSeqId;
	}
}
