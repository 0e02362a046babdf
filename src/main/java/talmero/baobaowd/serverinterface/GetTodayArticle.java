/*
 * Builds a GET request for today's article; unlike most sibling requests, it passes the caller's
 * Context to the base class.
 */
package talmero.baobaowd.serverinterface;

import android.content.Context;

/**
 * 获取今日文章
 */
public class GetTodayArticle extends HttpAppInterface
{
	public GetTodayArticle(Context context, long uid, String token)
	{
		super(context);
		url = GETTODAYARTICLE_URL + "?uid=" + uid + "&token=" + token;
	}
}
