/*
 * Adds an article to favorites by sending uid, token and articleId as pairs to article/fav.json
 * under PREFIX, with a null context.
 */
package talmero.baobaowd.serverinterface;

import org.apache.http.message.BasicNameValuePair;

/**
 * 收藏文章
 */
public class FavArticle extends HttpAppInterface
{
	public FavArticle(long uid, String token, String articleId)
	{
		super(null);
		url = PREFIX + "article/fav.json";
		lNameValuePairs.add(new BasicNameValuePair("uid", String.valueOf(uid)));
		lNameValuePairs.add(new BasicNameValuePair("token", token));
		lNameValuePairs.add(new BasicNameValuePair("articleId", articleId));
	}
}
