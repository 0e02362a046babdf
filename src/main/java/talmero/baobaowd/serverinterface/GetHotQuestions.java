/*
 * Hot questions request with the same paging parameters as GetDoctorQuestions, appended to
 * GETHOTQUESTIONS_URL's query string.
 */
package talmero.baobaowd.serverinterface;

public class GetHotQuestions extends HttpAppInterface
{
	public GetHotQuestions(long uid, String token, int pagesize, int curPage, long minSeqId, long maxSeqId)
	{
		super(null);
		url = GETHOTQUESTIONS_URL + "?uid=" + uid + "&token=" + token + "&pagesize=" + pagesize + "&curPage=" + curPage
				+ "&minSeqId=" + minSeqId + "&maxSeqId=" + maxSeqId;
	}
}
