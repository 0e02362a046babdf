/*
 * Builds the same board-topic GET as GetTopicsBySend, plus a dayStart–dayEnd pair; encode() sends
 * a null city or babyBirthday as empty, and numbers go in as decimals.
 */
package talmero.baobaowd.serverinterface;

/**
 * 获取版块话题（按回复时间）
 */
public class GetTopicsByReply extends HttpAppInterface
{
	public GetTopicsByReply(long uid, String token, long boardId, int pagesize, long seqId, byte loadType, String city, int bbStatus, String babyBirthday, int dayStart, int dayEnd)
	{
		super(null);
		url = GETTOPICSBYREPLY_URL + "?uid=" + uid + "&token=" + token + "&boardId=" + boardId
				+ "&pagesize=" + pagesize + "&seqId=" + seqId + "&loadType=" + loadType + "&city=" + encode(city)
				+ "&bbStatus=" + bbStatus + "&babyBirthday=" + encode(babyBirthday) + "&dayStart=" + dayStart
				+ "&dayEnd=" + dayEnd;
	}
}
