/*
 * Builds a GET request for queryUid's level; it has the same query shape as GetUserInfo but a
 * different endpoint.
 */
package talmero.baobaowd.serverinterface;

/**
 * 获取某用户的等级
 */
public class GetUserLevel extends HttpAppInterface
{
	public GetUserLevel(long uid, String token, long queryUid)
	{
		super(null);
		url = GETUSERLEVEL_URL + "?uid=" + uid + "&token=" + token + "&queryUid=" + queryUid;
	}
}
