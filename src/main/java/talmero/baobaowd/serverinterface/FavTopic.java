/*
 * Request adding topicId to uid's favourites; it uses the same pairs as CancelFavTopic but sends
 * them to FAVTOPIC_URL.
 */
package talmero.baobaowd.serverinterface;

import org.apache.http.message.BasicNameValuePair;

/**
 * 收藏话题
 * 
 */
public class FavTopic extends HttpAppInterface
{

	public FavTopic(long uid, String token, String topicId)
	{
		super(null);
		url = FAVTOPIC_URL;
		lNameValuePairs.add(new BasicNameValuePair("uid", String.valueOf(uid)));
		lNameValuePairs.add(new BasicNameValuePair("token", token));
		lNameValuePairs.add(new BasicNameValuePair("topicId", topicId));
	}

}
