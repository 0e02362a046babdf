/*
 * Requests a page of topics that queryUid replied to. queryUid comes right after token, followed
 * by the paging values, all appended as they are.
 */
package talmero.baobaowd.serverinterface;

/**
 * 获取某用户回复过的话题
 */
public class GetMyTopicReplys extends HttpAppInterface
{
	public GetMyTopicReplys(long uid, String token, long queryUid, int pagesize, int curPage, long minSeqId, long maxSeqId)
	{
		super(null);
		url = GETMYTOPICREPLYS_URL + "?uid=" + uid + "&token=" + token + "&queryUid=" + queryUid
				+ "&pagesize=" + pagesize + "&curPage=" + curPage + "&minSeqId=" + minSeqId + "&maxSeqId=" + maxSeqId;
	}
}
