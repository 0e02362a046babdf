/*
 * Request with only uid and token appended as query parameters.
 */
package talmero.baobaowd.serverinterface;

public class GetAttentionUsers extends HttpAppInterface
{
	public GetAttentionUsers(long uid, String token)
	{
		super(null);
		url = GETATTENTIONUSERS_URL + "?uid=" + uid + "&token=" + token;
	}
}
