/*
 * Decodes standard Base64 text with Android's decoder in DEFAULT mode.
 */
package talmero.baobaowd.util;

/**
 * Base64 解码（推送内容）
 */
public class Base64 {

	public static byte[] decode(String str) {
		return android.util.Base64.decode(str, android.util.Base64.DEFAULT);
	}
}
