/*
 * Requests a page of answers to one question. questionId passes through encode, while the numeric
 * paging values are appended as they are.
 */
package talmero.baobaowd.serverinterface;

/**
 * 获取问题的回答
 */
public class GetQuestionAnswers extends HttpAppInterface
{
	public GetQuestionAnswers(long uid, String token, String questionId, int pagesize, int curPage, long minSeqId, long maxSeqId)
	{
		super(null);
		url = GETQUESTIONANSWERS_URL + "?uid=" + uid + "&token=" + token + "&questionId=" + encode(questionId)
				+ "&pagesize=" + pagesize + "&curPage=" + curPage + "&minSeqId=" + minSeqId + "&maxSeqId=" + maxSeqId;
	}
}
