/*
 * Builds a GET request for another user's adopt count; uid and token identify the caller, and
 * queryUid is the user asked about.
 */
package talmero.baobaowd.serverinterface;

/**
 * 获取某用户的采纳数
 */
public class GetUserAdoptCount extends HttpAppInterface
{
	public GetUserAdoptCount(long uid, String token, long queryUid)
	{
		super(null);
		url = GETUSERADOPTCOUNT_URL + "?uid=" + uid + "&token=" + token + "&queryUid=" + queryUid;
	}
}
