// Stands in for the app's own backend (not in the tree): one request to the server stand-in.
package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The parameters of one request (query string and url-encoded form body, UTF-8) and the
 * checks the handlers share.
 */
public class Req
{
	public final StubServer server;
	public final HttpExchange exchange;
	public final Map<String, String> params = new HashMap<String, String>();
	/** The raw body (for multipart uploads). */
	public final byte[] body;

	Req(StubServer server, HttpExchange exchange) throws IOException
	{
		this.server = server;
		this.exchange = exchange;
		parse(exchange.getRequestURI().getRawQuery());
		body = readAll(exchange.getRequestBody());
		String type = exchange.getRequestHeaders().getFirst("Content-Type");
		if (type != null && type.startsWith("application/x-www-form-urlencoded"))
		{
			parse(new String(body, StandardCharsets.UTF_8));
		}
	}

	/** The value, or null when it was not sent. */
	public String get(String name)
	{
		return params.get(name);
	}

	/** The value; a missing or empty one is a failure answer. */
	public String need(String name)
	{
		String value = params.get(name);
		if (value == null || value.length() == 0)
		{
			throw new Fail(Fail.BAD_PARAM, "缺少参数" + name);
		}
		return value;
	}

	public long getLong(String name, long fallback)
	{
		try
		{
			return Long.parseLong(params.get(name));
		}
		catch (RuntimeException e)
		{
			return fallback;
		}
	}

	public int getInt(String name, int fallback)
	{
		return (int) getLong(name, fallback);
	}

	/** The account that uid and token name; a wrong pair is the "login invalid" answer. */
	public Account user()
	{
		Account account = server.store.accounts.get(getLong("uid", 0));
		if (account == null || account.token == null || !account.token.equals(get("token")))
		{
			throw new Fail(Fail.LOGIN_INVALID, "登录失效，请重新登录");
		}
		return account;
	}

	/** The account with this uid; an unknown one is a failure answer. */
	public Account account(long uid)
	{
		Account account = server.store.accounts.get(uid);
		if (account == null)
		{
			throw new Fail(Fail.BAD_PARAM, "用户不存在");
		}
		return account;
	}

	/** This server's address as the client reached it, ending with "/". */
	public String base()
	{
		String host = exchange.getRequestHeaders().getFirst("Host");
		return "http://" + (host != null ? host : "127.0.0.1:" + server.getPort()) + "/";
	}

	private void parse(String text)
	{
		if (text == null || text.length() == 0)
		{
			return;
		}
		for (String pair : text.split("&"))
		{
			int eq = pair.indexOf('=');
			String name = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			params.put(decode(name), decode(value));
		}
	}

	private static String decode(String text)
	{
		try
		{
			return URLDecoder.decode(text, "UTF-8");
		}
		catch (Exception e)
		{
			return text;
		}
	}

	private static byte[] readAll(InputStream in) throws IOException
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int n;
		while ((n = in.read(buffer)) > 0)
		{
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}
}
