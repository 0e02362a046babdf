/*
 * Builds a GET request for topics under one tips keyId, paged by pagesize and a seqId cursor.
 */
package talmero.baobaowd.serverinterface;

/**
 * 获取贴士关键词的话题
 */
public class GetTopicsByTips extends HttpAppInterface
{
	public GetTopicsByTips(long uid, String token, long keyId, int pagesize, long seqId)
	{
		super(null);
		url = GETTOPICSBYTIPS_URL + "?uid=" + uid + "&token=" + token + "&keyId=" + keyId + "&pagesize=" + pagesize
				+ "&seqId=" + seqId;
	}
}
