// Stands in for the app's own backend server, which is not in the tree: one HTTP server on the
// JDK's com.sun.net.httpserver that answers the URLs of talmero.baobaowd.serverinterface from data
// held in memory.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The server stand-in. Every URL path is relative to the app's prefix
 * (GobalConstants.URL.DEFAULTPREFIX, system property "baobaowd.server"). A reply is
 * {"code":"0","result":"&lt;json string&gt;","errorMsg":""}, or a failure code with its errorMsg.
 * Handlers run one at a time, so the store needs no locking.
 */
public class StubServer
{
	public final Store store = new Store();

	final Gson gson = new Gson();

	private final HttpServer http;

	private final ExecutorService executor = Executors.newCachedThreadPool();

	private StubServer(int port) throws IOException
	{
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.setExecutor(executor);
		UserApi.register(this);
		HomeApi.register(this);
		AccountApi.register(this);
		QuestionApi.register(this);
		ArticleApi.register(this);
		PeopleApi.register(this);
		TopicApi.register(this);
		MessageApi.register(this);
		MeApi.register(this);
		PicksApi.register(this);
		SystemApi.register(this);
		MediaApi.register(this);
		ShopGiftApi.register(this);
		ShopApi.register(this);
	}

	/** Starts the server on the port (0 = a free one). */
	public static StubServer start(int port) throws IOException
	{
		StubServer server = new StubServer(port);
		server.http.start();
		return server;
	}

	public int getPort()
	{
		return http.getAddress().getPort();
	}

	/** The prefix to set as the system property "baobaowd.server". */
	public String getPrefix()
	{
		return "http://127.0.0.1:" + getPort() + "/";
	}

	public void stop()
	{
		http.stop(0);
		executor.shutdownNow();
	}

	/** Registers the handler of one URL path (such as "user/info.json"), answering in ResultDTO form. */
	public void on(String path, Api api)
	{
		http.createContext("/" + path, exchange -> answer(exchange, api, true));
	}

	/** Registers the web pages below a path (such as "html"): the handler's string is the page; null is 404. */
	public void onPages(String path, Api api)
	{
		http.createContext("/" + path, exchange -> {
			String page;
			try
			{
				synchronized (store)
				{
					page = (String) api.call(new Req(this, exchange));
				}
			}
			catch (Exception e)
			{
				page = null;
			}
			byte[] bytes = (page != null ? page : "not found").getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
			exchange.sendResponseHeaders(page != null ? 200 : 404, bytes.length);
			OutputStream out = exchange.getResponseBody();
			out.write(bytes);
			out.close();
		});
	}

	/** Serves the files below a path (such as "media"): the function gives a file's bytes from its path; null is 404. */
	public void onFiles(String path, java.util.function.Function<String, byte[]> files)
	{
		http.createContext("/" + path, exchange -> {
			byte[] bytes;
			synchronized (store)
			{
				bytes = files.apply(exchange.getRequestURI().getPath());
			}
			exchange.sendResponseHeaders(bytes != null ? 200 : 404, bytes != null ? bytes.length : -1);
			if (bytes != null)
			{
				exchange.getResponseBody().write(bytes);
			}
			exchange.close();
		});
	}

	/** Registers a handler whose result is the whole reply (for outside services such as the weather). */
	public void onRaw(String path, Api api)
	{
		http.createContext("/" + path, exchange -> answer(exchange, api, false));
	}

	private void answer(HttpExchange exchange, Api api, boolean wrap) throws IOException
	{
		int status = 200;
		String body;
		try
		{
			if (!exchange.getRequestURI().getPath().equals(exchange.getHttpContext().getPath()))
			{
				status = 404;
				body = "not found";
			}
			else
			{
				Req req = new Req(this, exchange);
				Object result;
				synchronized (store)
				{
					result = api.call(req);
				}
				body = wrap ? reply("0", result, "") : toText(result);
			}
		}
		catch (Fail fail)
		{
			body = reply(fail.code, "", fail.getMessage());
		}
		catch (Exception e)
		{
			e.printStackTrace();
			status = 500;
			body = String.valueOf(e);
		}
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		exchange.sendResponseHeaders(status, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	private String reply(String code, Object result, String errorMsg)
	{
		JsonObject reply = new JsonObject();
		reply.addProperty("code", code);
		reply.addProperty("result", toText(result));
		reply.addProperty("errorMsg", errorMsg);
		return gson.toJson(reply);
	}

	private String toText(Object result)
	{
		if (result == null)
		{
			return "";
		}
		return result instanceof String ? (String) result : gson.toJson(result);
	}

	/** Starts the server on the port given as the first argument (default 8080). */
	public static void main(String[] args) throws IOException
	{
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		StubServer server = start(port);
		System.out.println("server stand-in listening on " + server.getPrefix());
	}
}
