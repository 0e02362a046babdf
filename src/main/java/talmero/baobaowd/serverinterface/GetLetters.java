/*
 * Private message list request, paged by pagesize and lastMessageTime, both appended to the query
 * string.
 */
package talmero.baobaowd.serverinterface;

/**
 * 获取我的私信
 * 
 */
public class GetLetters extends HttpAppInterface
{
	public GetLetters(long uid, String token, int pagesize, long lastMessageTime)
	{
		super(null);
		url = GETLETTERS_URL + "?uid=" + uid + "&token=" + token + "&pagesize=" + pagesize + "&lastMessageTime="
				+ lastMessageTime;
	}
}
