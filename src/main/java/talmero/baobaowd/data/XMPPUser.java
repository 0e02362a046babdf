/*
 * Holds a username and password pair; it has no accessors or constructor parameters.
 */
package talmero.baobaowd.data;

/**
 * XMPP 账号（服务器分配），由 Gson 解析后交给 Application 保存。
 */
public class XMPPUser {

	private String username;
	private String password;
}
