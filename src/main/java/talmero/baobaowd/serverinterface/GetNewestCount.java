/*
 * Requests counts of new items. Along with uid and token it sends eight max ids, one each for
 * answers, questions, appreciations, system messages, accepted answers, posts, mail and follows,
 * all appended to GETNEWESTCOUNT_URL in that order.
 */
package talmero.baobaowd.serverinterface;

/**
 * 获取各类新消息数量
 */
public class GetNewestCount extends HttpAppInterface
{
	public GetNewestCount(long uid, String token, long maxAnswerId, long maxQuestionId, long maxAppreciationId, long maxSystemMsgId, long maxAcceptedAnswerId, long maxPostId, long maxMailId, long maxFollowId)
	{
		super(null);
		url = GETNEWESTCOUNT_URL + "?uid=" + uid + "&token=" + token + "&maxAnswerId=" + maxAnswerId
				+ "&maxQuestionId=" + maxQuestionId + "&maxAppreciationId=" + maxAppreciationId
				+ "&maxSystemMsgId=" + maxSystemMsgId + "&maxAcceptedAnswerId=" + maxAcceptedAnswerId
				+ "&maxPostId=" + maxPostId + "&maxMailId=" + maxMailId + "&maxFollowId=" + maxFollowId;
	}
}
