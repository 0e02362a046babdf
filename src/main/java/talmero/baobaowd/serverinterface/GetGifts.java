/*
 * Builds the gift list query from uid, token, pagesize and curPage appended to GETGIFTS_URL.
 */
package talmero.baobaowd.serverinterface;

/**
 * 获取礼品列表
 */
public class GetGifts extends HttpAppInterface
{
	public GetGifts(long uid, String token, int pagesize, int curPage)
	{
		super(null);
		url = GETGIFTS_URL + "?uid=" + uid + "&token=" + token + "&pagesize=" + pagesize + "&curPage=" + curPage;
	}
}
