/*
 * Removes a question from favorites by sending uid, token and questionId as pairs to
 * question/cancelFav.json under PREFIX, with a null context.
 */
package talmero.baobaowd.serverinterface;

import org.apache.http.message.BasicNameValuePair;

/**
 * 取消收藏问题
 */
public class CancelFavQuestion extends HttpAppInterface
{
	public CancelFavQuestion(long uid, String token, String questionId)
	{
		super(null);
		url = PREFIX + "question/cancelFav.json";
		lNameValuePairs.add(new BasicNameValuePair("uid", String.valueOf(uid)));
		lNameValuePairs.add(new BasicNameValuePair("token", token));
		lNameValuePairs.add(new BasicNameValuePair("questionId", questionId));
	}
}
