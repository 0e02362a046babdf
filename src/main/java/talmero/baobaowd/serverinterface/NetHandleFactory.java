/*
 * Builds NetHandle objects for the article endpoints. Each overload turns its argument into the
 * query suffix and decides the refresh flag.
 */
package talmero.baobaowd.serverinterface;

import android.app.Activity;

/**
 * 按方法名生成知识锦囊的请求
 */
public class NetHandleFactory
{
	/**
	 * "getArticleDetailNew"：打开一篇文章
	 */
	public static NetHandle getNetHandle(String method, Activity activity, Long userId, String articleId)
	{
		// The articleId is URL-encoded, and a null becomes an empty value. refresh is fixed at
		// false because show() does not read it for the detail method.
		return new NetHandle(method, activity, userId, "&articleId=" + HttpAppInterface.encode(articleId), false);
	}

	/**
	 * "getAllArticleNewByField"：seqId为0时取最新的文章，否则取seqId之前的
	 */
	public static NetHandle getNetHandle(String method, Activity activity, Long userId, long seqId)
	{
		// For example, seqId 0 gives "&seqId=0" with refresh true, so the list is replaced with
		// the newest articles; seqId 120 gives "&seqId=120" with refresh false, so older articles
		// are appended.
		return new NetHandle(method, activity, userId, "&seqId=" + seqId, seqId == 0);
	}
}
