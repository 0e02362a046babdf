/*
 * Request removing topicId from the user's favourites; passes null as the base-class context and
 * sends uid, token and topicId as post pairs.
 */
package talmero.baobaowd.serverinterface;

import org.apache.http.message.BasicNameValuePair;

/**
 * 取消收藏
 * 
 */
public class CancelFavTopic extends HttpAppInterface
{
	public CancelFavTopic(long uid, String token, String topicId)
	{
		super(null);
		url = CANCELFAVTOPIC_URL;
		lNameValuePairs.add(new BasicNameValuePair("uid", String.valueOf(uid)));
		lNameValuePairs.add(new BasicNameValuePair("token", token));
		lNameValuePairs.add(new BasicNameValuePair("topicId", topicId));
	}
}
