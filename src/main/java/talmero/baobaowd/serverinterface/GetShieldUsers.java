/*
 * Builds the blocked users query from uid and token alone.
 */
package talmero.baobaowd.serverinterface;

/**
 * 获取屏蔽的用户
 */
public class GetShieldUsers extends HttpAppInterface
{
	public GetShieldUsers(long uid, String token)
	{
		super(null);
		url = GETSHIELDUSERS_URL + "?uid=" + uid + "&token=" + token;
	}
}
