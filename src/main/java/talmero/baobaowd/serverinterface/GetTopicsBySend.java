/*
 * Builds a board-topic GET with the same query shape as GetTopicsByMarrow, differing only in
 * endpoint; text fields are URL-encoded, and a null is sent as an empty value.
 */
package talmero.baobaowd.serverinterface;

/**
 * 获取版块话题（按发帖时间）
 */
public class GetTopicsBySend extends HttpAppInterface
{
	public GetTopicsBySend(long uid, String token, long boardId, int pagesize, long seqId, byte loadType, String city, int bbStatus, String babyBirthday)
	{
		super(null);
		url = GETTOPICSBYSEND_URL + "?uid=" + uid + "&token=" + token + "&boardId=" + boardId
				+ "&pagesize=" + pagesize + "&seqId=" + seqId + "&loadType=" + loadType + "&city=" + encode(city)
				+ "&bbStatus=" + bbStatus + "&babyBirthday=" + encode(babyBirthday);
	}
}
