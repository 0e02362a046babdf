/*
 * Requests home-page recommendations. The byte loadMode is appended as its decimal value, so 1
 * gives loadMode=1.
 */
package talmero.baobaowd.serverinterface;

/**
 * 获取首页推荐
 */
public class GetPortals extends HttpAppInterface
{
	public GetPortals(long uid, String token, byte loadMode, int curPage, long maxSeqId)
	{
		super(null);
		url = GETPORTALS_URL + "?uid=" + uid + "&token=" + token + "&loadMode=" + loadMode + "&curPage=" + curPage
				+ "&maxSeqId=" + maxSeqId;
	}
}
