/*
 * Requests a page of thanks the caller received using pagesize, curPage, minSeqId and maxSeqId
 * appended to GETMYRECEIVETHANKS_URL.
 */
package talmero.baobaowd.serverinterface;

/**
 * 获取我收到的感谢
 */
public class GetMyReceiveThanks extends HttpAppInterface
{
	public GetMyReceiveThanks(long uid, String token, int pagesize, int curPage, long minSeqId, long maxSeqId)
	{
		super(null);
		url = GETMYRECEIVETHANKS_URL + "?uid=" + uid + "&token=" + token + "&pagesize=" + pagesize
				+ "&curPage=" + curPage + "&minSeqId=" + minSeqId + "&maxSeqId=" + maxSeqId;
	}
}
