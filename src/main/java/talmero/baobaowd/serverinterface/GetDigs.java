/*
 * Paged request with pagesize, curPage and digType appended after uid and token in the query
 * string.
 */
package talmero.baobaowd.serverinterface;

public class GetDigs extends HttpAppInterface
{
	public GetDigs(long uid, String token, int pagesize, int curPage, int digType)
	{
		super(null);
		url = GETDIGS_URL + "?uid=" + uid + "&token=" + token + "&pagesize=" + pagesize + "&curPage=" + curPage
				+ "&digType=" + digType;
	}
}
