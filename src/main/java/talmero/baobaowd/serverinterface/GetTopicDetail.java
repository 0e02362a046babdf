/*
 * Builds a GET request for one topic, running topicId through encode() so characters such as & or
 * spaces stay inside its value.
 */
package talmero.baobaowd.serverinterface;

/**
 * 获取话题详情
 */
public class GetTopicDetail extends HttpAppInterface
{
	public GetTopicDetail(long uid, String token, String topicId)
	{
		super(null);
		url = GETTOPICDETAIL_URL + "?uid=" + uid + "&token=" + token + "&topicId=" + encode(topicId);
	}
}
