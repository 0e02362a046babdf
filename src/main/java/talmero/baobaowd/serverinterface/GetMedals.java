/*
 * Builds the medal query for queryUid, with uid and token identifying the caller, appended to
 * GETMEDALS_URL.
 */
package talmero.baobaowd.serverinterface;

/**
 * 获取某用户的勋章
 */
public class GetMedals extends HttpAppInterface
{
	public GetMedals(long uid, String token, long queryUid)
	{
		super(null);
		url = GETMEDALS_URL + "?uid=" + uid + "&token=" + token + "&queryUid=" + queryUid;
	}
}
