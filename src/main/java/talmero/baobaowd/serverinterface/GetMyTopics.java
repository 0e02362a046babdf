/*
 * Requests a page of topics posted by queryUid. uid and token identify the caller, and all values
 * are appended to GETMYTOPICS_URL as given.
 */
package talmero.baobaowd.serverinterface;

/**
 * 获取某用户发的话题
 */
public class GetMyTopics extends HttpAppInterface
{
	public GetMyTopics(long uid, String token, long queryUid, int pagesize, int curPage, long minSeqId, long maxSeqId)
	{
		super(null);
		url = GETMYTOPICS_URL + "?uid=" + uid + "&token=" + token + "&queryUid=" + queryUid
				+ "&pagesize=" + pagesize + "&curPage=" + curPage + "&minSeqId=" + minSeqId + "&maxSeqId=" + maxSeqId;
	}
}
