/*
 * Builds the hot search words query from uid and token alone.
 */
package talmero.baobaowd.serverinterface;

/**
 * 获取热门搜索词
 */
public class GetSearchWords extends HttpAppInterface
{
	public GetSearchWords(long uid, String token)
	{
		super(null);
		url = GETSEARCHWORDS_URL + "?uid=" + uid + "&token=" + token;
	}
}
