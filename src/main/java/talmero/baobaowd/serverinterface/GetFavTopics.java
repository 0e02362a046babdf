/*
 * Favourite topics request for queryUid; page size, page number and both seq ids are concatenated
 * into the query string in that order.
 */
package talmero.baobaowd.serverinterface;

/**
 * 获取收藏话题列表
 * 
 */
public class GetFavTopics extends HttpAppInterface
{
	public GetFavTopics(long uid, String token, long queryUid, int pagesize, int curPage, long minSeqId, long maxSeqId)
	{
		super(null);
		url = GETFAVTOPICS_URL + "?uid=" + uid + "&token=" + token + "&queryUid=" + queryUid + "&pagesize=" + pagesize
				+ "&curPage=" + curPage + "&minSeqId=" + minSeqId + "&maxSeqId=" + maxSeqId;
	}
}
