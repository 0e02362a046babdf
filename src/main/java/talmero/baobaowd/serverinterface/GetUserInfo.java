/*
 * Builds a GET request for queryUid's user info, sent with the caller's uid and token.
 */
package talmero.baobaowd.serverinterface;

/**
 * 获取某用户的信息
 */
public class GetUserInfo extends HttpAppInterface
{
	public GetUserInfo(long uid, String token, long queryUid)
	{
		super(null);
		url = GETUSERINFO_URL + "?uid=" + uid + "&token=" + token + "&queryUid=" + queryUid;
	}
}
