/*
 * Requests one question's details. The URL is built from PREFIX plus question/detail.json, and
 * questionId passes through encode.
 */
package talmero.baobaowd.serverinterface;

/**
 * 获取问题详情（result是一个Question，带user）
 */
public class GetQuestionDetail extends HttpAppInterface
{
	public GetQuestionDetail(long uid, String token, String questionId)
	{
		super(null);
		url = PREFIX + "question/detail.json" + "?uid=" + uid + "&token=" + token + "&questionId=" + encode(questionId);
	}
}
