/*
 * Removes an article from favorites by sending uid, token and articleId as pairs to
 * article/cancelFav.json under PREFIX, with a null context.
 */
package talmero.baobaowd.serverinterface;

import org.apache.http.message.BasicNameValuePair;

/**
 * 取消收藏文章
 */
public class CancelFavArticle extends HttpAppInterface
{
	public CancelFavArticle(long uid, String token, String articleId)
	{
		super(null);
		url = PREFIX + "article/cancelFav.json";
		lNameValuePairs.add(new BasicNameValuePair("uid", String.valueOf(uid)));
		lNameValuePairs.add(new BasicNameValuePair("token", token));
		lNameValuePairs.add(new BasicNameValuePair("articleId", articleId));
	}
}
