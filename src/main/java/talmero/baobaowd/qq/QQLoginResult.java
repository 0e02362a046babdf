/*
 * Holds the access token, its expires_in lifetime and the openid from a QQ login response, with
 * fields named exactly like the response keys and no setters.
 */
package talmero.baobaowd.qq;

/**
 * QQ 登录返回的 JSON（见 QQConstants）
 */
public class QQLoginResult {

	private String access_token;

	private long expires_in;

	private String openid;

	public String getAccess_token() {
		return access_token;
	}

	public long getExpires_in() {
		return expires_in;
	}

	public String getOpenid() {
		return openid;
	}
}
