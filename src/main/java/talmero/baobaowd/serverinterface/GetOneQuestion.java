/*
 * Requests recommended questions for the ad slot. count sets how many are asked for and is
 * appended after token.
 */
package talmero.baobaowd.serverinterface;

/**
 * 获取推荐的问题（广告位）
 */
public class GetOneQuestion extends HttpAppInterface
{
	public GetOneQuestion(long uid, String token, int count)
	{
		super(null);
		url = GETONEQUESTION_URL + "?uid=" + uid + "&token=" + token + "&count=" + count;
	}
}
