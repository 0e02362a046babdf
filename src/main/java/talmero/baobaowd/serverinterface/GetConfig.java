/*
 * Request for uid's configuration, with uid and token as query parameters.
 */
package talmero.baobaowd.serverinterface;

/**
 * 获取某用户的配置信息
 */
public class GetConfig extends HttpAppInterface
{
	public GetConfig(long uid, String token)
	{
		super(null);
		url = GETCONFIG_URL + "?uid=" + uid + "&token=" + token;
	}
}
