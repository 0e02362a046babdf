/*
 * Article request that passes the caller's context to the base class and puts dayType and dayCount
 * in the query.
 */
package talmero.baobaowd.serverinterface;

import android.content.Context;

/**
 * 新闻接口
 *
 */
public class GetDayArticle extends HttpAppInterface
{
	public GetDayArticle(Context context, long uid, String token, int dayType, int dayCount)
	{
		super(context);
		url = GETDAYARTICE_URL + "?uid=" + uid + "&token=" + token + "&dayType=" + dayType + "&dayCount=" + dayCount;
	}
}
