/*
 * Mood list request that passes the caller's context and pages with pagesize and seqId in the
 * query string.
 */
package talmero.baobaowd.serverinterface;

import android.content.Context;

/**
 * 获取心情列表
 * 
 */
public class GetFeelingList extends HttpAppInterface
{
	public GetFeelingList(Context context, long uid, String token, int pagesize, long seqId)
	{
		super(context);
		url = GETFEELINGLIST_URL + "?uid=" + uid + "&token=" + token + "&pagesize=" + pagesize + "&seqId=" + seqId;
	}
}
