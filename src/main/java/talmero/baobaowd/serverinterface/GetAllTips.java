/*
 * Tips request with uid, token, pagesize and minTipsId appended to GETALlTIPS_URL as query
 * parameters.
 */
package talmero.baobaowd.serverinterface;

/**
 * 获取全部贴士
 * 
 */
public class GetAllTips extends HttpAppInterface
{
	public GetAllTips(long uid, String token, int pagesize, long minTipsId)
	{
		super(null);
		url = GETALlTIPS_URL + "?uid=" + uid + "&token=" + token + "&pagesize=" + pagesize + "&minTipsId="
				+ minTipsId;
	}
}
