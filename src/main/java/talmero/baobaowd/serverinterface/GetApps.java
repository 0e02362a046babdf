/*
 * Request for uid's installed-app data, with uid and token in the query.
 */
package talmero.baobaowd.serverinterface;

/**
 * 获取某用户已安装的app数据
 */
public class GetApps extends HttpAppInterface
{
	public GetApps(long uid, String token)
	{
		super(null);
		url = GETAPPS_URL + "?uid=" + uid + "&token=" + token;
	}
}
