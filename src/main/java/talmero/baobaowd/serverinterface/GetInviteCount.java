/*
 * Builds the invite count query from uid and token appended to GETINVITECOUNT_URL.
 */
package talmero.baobaowd.serverinterface;

/**
 * 获取邀请人数
 */
public class GetInviteCount extends HttpAppInterface
{
	public GetInviteCount(long uid, String token)
	{
		super(null);
		url = GETINVITECOUNT_URL + "?uid=" + uid + "&token=" + token;
	}
}
