/*
 * Gold-to-money exchange request: uid, token, count, type and codeStr are concatenated into the
 * URL query string.
 */
package talmero.baobaowd.serverinterface;

/**
 * 金币兑换成钱
 * 
 */
public class ExchangeMoney extends HttpAppInterface
{
	public ExchangeMoney(long uid, String token, int count, int type, String codeStr)
	{
		super(null);
		url = EXCHANGEMONGY_URL + "?uid=" + uid + "&token=" + token + "&count=" + count + "&type=" + type + "&codeStr=" + codeStr;
	}
}
