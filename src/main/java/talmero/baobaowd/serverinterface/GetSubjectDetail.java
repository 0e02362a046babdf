/*
 * Requests a subject's details. subjectId passes through encode, while uid and token are appended
 * as they are.
 */
package talmero.baobaowd.serverinterface;

/**
 * 获取专题详情
 */
public class GetSubjectDetail extends HttpAppInterface
{
	public GetSubjectDetail(long uid, String token, String subjectId)
	{
		super(null);
		url = GETSUBJECTDETAIL_URL + "?uid=" + uid + "&token=" + token + "&subjectId=" + encode(subjectId);
	}
}
