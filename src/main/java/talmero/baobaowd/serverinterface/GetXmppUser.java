/*
 * Builds a GET request for the caller's chat account from uid and token alone.
 */
package talmero.baobaowd.serverinterface;

/**
 * 获取聊天账号
 */
public class GetXmppUser extends HttpAppInterface
{
	public GetXmppUser(long uid, String token)
	{
		super(null);
		url = GETXMPPUSER_URL + "?uid=" + uid + "&token=" + token;
	}
}
