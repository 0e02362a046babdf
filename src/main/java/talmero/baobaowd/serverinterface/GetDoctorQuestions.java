/*
 * Doctor questions request with pagesize, curPage, minSeqId and maxSeqId appended after uid and
 * token in the query string.
 */
package talmero.baobaowd.serverinterface;

public class GetDoctorQuestions extends HttpAppInterface
{
	public GetDoctorQuestions(long uid, String token, int pagesize, int curPage, long minSeqId, long maxSeqId)
	{
		super(null);
		url = GETDOCTORQUESTIONS_URL + "?uid=" + uid + "&token=" + token + "&pagesize=" + pagesize + "&curPage="
				+ curPage + "&minSeqId=" + minSeqId + "&maxSeqId=" + maxSeqId;
	}
}
