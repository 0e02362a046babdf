/*
 * Builds a GET request for one page of a topic's replies; only topicId is URL-encoded, while
 * curPage and the minSeqId–maxSeqId window are sent as decimal numbers.
 */
package talmero.baobaowd.serverinterface;

/**
 * 获取话题的回复
 */
public class GetTopicReply extends HttpAppInterface
{
	public GetTopicReply(long uid, String token, String topicId, int pagesize, int curPage, long minSeqId, long maxSeqId)
	{
		super(null);
		url = GETTOPICREPLY_URL + "?uid=" + uid + "&token=" + token + "&topicId=" + encode(topicId)
				+ "&pagesize=" + pagesize + "&curPage=" + curPage + "&minSeqId=" + minSeqId + "&maxSeqId=" + maxSeqId;
	}
}
