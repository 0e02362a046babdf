/*
 * Request for the topic starter's replies in topicId, with topicId, page size, page number and
 * both seq ids concatenated into the query string.
 */
package talmero.baobaowd.serverinterface;

/**
 * 获取楼主关于话题的回复
 * 
 */
public class GetLZTopicReply extends HttpAppInterface
{
	public GetLZTopicReply(long uid, String token, String topicId, int pagesize, int curPage, long minSeqId,
			long maxSeqId)
	{
		super(null);
		url = GETLZTOPICREPLY_URL + "?uid=" + uid + "&token=" + token + "&topicId=" + topicId + "&pagesize=" + pagesize
				+ "&curPage=" + curPage + "&minSeqId=" + minSeqId + "&maxSeqId=" + maxSeqId;
	}
}
