/*
 * Holds upload and server address constants. The URL constants are built once when URL first
 * loads, so changing the property after that has no effect.
 */
package talmero.baobaowd.util;

/**
 * 全局常量。
 * Every server address is built from one prefix, read once from the system property
 * "baobaowd.server" (default this machine: http://127.0.0.1:8080/).
 */
public class GobalConstants
{
	/** 多媒体上传的空间名 */
	public static final String UPLOAD_NAMESPACE = "baobaowd";

	public static class URL
	{
		/** 服务器接口前缀，以"/"结尾 */
		public static final String DEFAULTPREFIX = prefix();

		/** 网页地址前缀，不以"/"结尾 */
		public static final String HTMLBASE = DEFAULTPREFIX + "html";

		/** 绑定淘宝账号 */
		public static final String SHOP_BINDACCOUNT = DEFAULTPREFIX + "shop/bindAccount.json";

		private static String prefix()
		{
			String prefix = System.getProperty("baobaowd.server", "http://127.0.0.1:8080/");
			return prefix.endsWith("/") ? prefix : prefix + "/";
		}
	}
}
