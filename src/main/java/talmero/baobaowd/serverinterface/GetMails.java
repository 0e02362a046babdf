/*
 * Message detail request with queryUid, paged by pagesize and maxMailId, all appended to the query
 * string.
 */
package talmero.baobaowd.serverinterface;

/**
 * 获取私信详情
 * 
 */
public class GetMails extends HttpAppInterface
{
	public GetMails(long uid, String token, int pagesize, long maxMailId, long queryUid)
	{
		super(null);
		url = GETMAILS_URL + "?uid=" + uid + "&token=" + token + "&pagesize=" + pagesize + "&maxMailId=" + maxMailId
				+ "&queryUid=" + queryUid;
	}
}
