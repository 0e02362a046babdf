/*
 * Apply-list request; uid, token, pagesize and curPage go into the query string, pagesize before
 * curPage.
 */
package talmero.baobaowd.serverinterface;

/**
 * 获取申请列表
 * 
 */
public class GetApplyList extends HttpAppInterface
{
	public GetApplyList(long uid, String token, int curPage, int pagesize)
	{
		super(null);
		url = GETAPPLYLIST_URL + "?uid=" + uid + "&token=" + token + "&pagesize=" + pagesize + "&curPage=" + curPage;
	}
}
