/*
 * Requests subjects using offset and limit instead of page numbers, plus seqId, type and sort, all
 * appended as they are.
 */
package talmero.baobaowd.serverinterface;

/**
 * 获取专题列表
 */
public class GetSubjects extends HttpAppInterface
{
	public GetSubjects(long uid, String token, int offset, int limit, long seqId, int type, int sort)
	{
		super(null);
		url = GETSUBJECTS_URL + "?uid=" + uid + "&token=" + token + "&offset=" + offset + "&limit=" + limit
				+ "&seqId=" + seqId + "&type=" + type + "&sort=" + sort;
	}
}
