/*
 * Builds a GET request for a picture listing; viewType, curPage and seqId are all sent as decimal
 * numbers.
 */
package talmero.baobaowd.serverinterface;

/**
 * 获取看图
 */
public class GetViewPictures extends HttpAppInterface
{
	public GetViewPictures(long uid, String token, int viewType, int curPage, long seqId)
	{
		super(null);
		url = GETVIEWPICTURES_URL + "?uid=" + uid + "&token=" + token + "&viewType=" + viewType
				+ "&curPage=" + curPage + "&seqId=" + seqId;
	}
}
