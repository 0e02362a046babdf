/*
 * Board list request carrying uid and token as query parameters.
 */
package talmero.baobaowd.serverinterface;

public class GetBoards extends HttpAppInterface
{
	public GetBoards(long uid, String token)
	{
		super(null);
		url = GETBOARDS_URL + "?uid=" + uid + "&token=" + token;
	}
}
