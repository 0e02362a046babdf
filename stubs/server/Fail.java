// Stands in for the app's own backend (not in the tree): a failure answer of the server stand-in.
package server;

/**
 * Thrown by a handler: the reply carries this code (never "0") and the message as errorMsg.
 */
public class Fail extends RuntimeException
{
	/** 登录失效（uid/token不对） */
	public static final String LOGIN_INVALID = "-1001";
	/** 参数错误 */
	public static final String BAD_PARAM = "-1";

	public final String code;

	public Fail(String code, String message)
	{
		super(message);
		this.code = code;
	}
}
