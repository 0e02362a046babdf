/*
 * Builds a GET request for the talents list, paged by pagesize and seqId, which are appended as
 * plain decimal numbers.
 */
package talmero.baobaowd.serverinterface;

/**
 * 获取达人
 */
public class GetTalents extends HttpAppInterface
{
	public GetTalents(long uid, String token, int pagesize, long seqId)
	{
		super(null);
		url = GETTALENTS_URL + "?uid=" + uid + "&token=" + token + "&pagesize=" + pagesize + "&seqId=" + seqId;
	}
}
