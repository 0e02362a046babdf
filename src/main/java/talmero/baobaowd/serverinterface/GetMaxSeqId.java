/*
 * Requests a board's maximum seqId. Only city and babyBirthday pass through encode; the numbers
 * and the token are appended as they are.
 */
package talmero.baobaowd.serverinterface;

/**
 * 获取版块话题的最大seqId
 */
public class GetMaxSeqId extends HttpAppInterface
{
	public GetMaxSeqId(long uid, String token, long boardId, String city, int bbStatus, String babyBirthday)
	{
		super(null);
		url = GETMAXSEQID_URL + "?uid=" + uid + "&token=" + token + "&boardId=" + boardId + "&city=" + encode(city)
				+ "&bbStatus=" + bbStatus + "&babyBirthday=" + encode(babyBirthday);
	}
}
