/*
 * Adds a question to favorites by sending uid, token and questionId as pairs to question/fav.json
 * under PREFIX, with a null context. CancelFavQuestion sends the same three fields.
 */
package talmero.baobaowd.serverinterface;

import org.apache.http.message.BasicNameValuePair;

/**
 * 收藏问题；CancelFavQuestion取同样的字段取消收藏
 */
public class FavQuestion extends HttpAppInterface
{
	public FavQuestion(long uid, String token, String questionId)
	{
		super(null);
		url = PREFIX + "question/fav.json";
		lNameValuePairs.add(new BasicNameValuePair("uid", String.valueOf(uid)));
		lNameValuePairs.add(new BasicNameValuePair("token", token));
		lNameValuePairs.add(new BasicNameValuePair("questionId", questionId));
	}
}
