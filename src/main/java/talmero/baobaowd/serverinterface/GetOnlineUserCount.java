/*
 * Builds the online user count query from uid and token appended to GETONLINEUSERCOUNT_URL.
 */
package talmero.baobaowd.serverinterface;

/**
 * 获取在线人数
 */
public class GetOnlineUserCount extends HttpAppInterface
{
	public GetOnlineUserCount(long uid, String token)
	{
		super(null);
		url = GETONLINEUSERCOUNT_URL + "?uid=" + uid + "&token=" + token;
	}
}
