/*
 * Builds the counsellor query: uid 5 and token t give GETCOUNSELLORS_URL?uid=5&token=t.
 */
package talmero.baobaowd.serverinterface;

/**
 * 获取育儿顾问
 */
public class GetCounsellors extends HttpAppInterface
{
	public GetCounsellors(long uid, String token)
	{
		super(null);
		url = GETCOUNSELLORS_URL + "?uid=" + uid + "&token=" + token;
	}
}
