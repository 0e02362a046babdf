/*
 * Builds a GET request for a board's marrow topics; city and babyBirthday go through encode(), so
 * a null is sent as an empty value, and loadType is printed as its numeric byte value.
 */
package talmero.baobaowd.serverinterface;

/**
 * 获取版块的精华话题
 */
public class GetTopicsByMarrow extends HttpAppInterface
{
	public GetTopicsByMarrow(long uid, String token, long boardId, int pagesize, long seqId, byte loadType, String city, int bbStatus, String babyBirthday)
	{
		super(null);
		url = GETTOPICSBYMARROW_URL + "?uid=" + uid + "&token=" + token + "&boardId=" + boardId
				+ "&pagesize=" + pagesize + "&seqId=" + seqId + "&loadType=" + loadType + "&city=" + encode(city)
				+ "&bbStatus=" + bbStatus + "&babyBirthday=" + encode(babyBirthday);
	}
}
