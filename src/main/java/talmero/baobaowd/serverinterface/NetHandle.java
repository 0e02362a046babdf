/*
 * Runs the article requests built by NetHandleFactory. The constructor turns a method name into
 * the URL "article/<method>.json" with uid, token and a query suffix. sendGetRequest() GETs it on
 * a new thread, and on success show() runs on the UI thread. There it either opens a single
 * article or feeds a list into KnowledgeActivity, depending on method and refresh.
 */
package talmero.baobaowd.serverinterface;

import android.app.Activity;
import android.content.Intent;

import talmero.baobaowd.activity.KnowledgeActivity;
import talmero.baobaowd.activity.KnowledgeDetailActivity;
import talmero.baobaowd.data.Article;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.gson.GsonFactory;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.util.UserHelper;

import java.util.List;

import com.google.gson.reflect.TypeToken;

/**
 * 知识锦囊的请求（见NetHandleFactory）：GET后在界面线程里刷新列表或打开文章。
 */
public class NetHandle
{
	/**
	 * method is used twice: it names the endpoint in the URL, and show() compares it to choose
	 * between opening a detail screen and updating a list.
	 */
	private final String method;
	private final Activity activity;
	/**
	 * A plain HttpAppInterface whose url is set directly, which works because url is protected and
	 * this class is in the same package.
	 */
	private final HttpAppInterface request;
	/** 列表请求：true为刷新（取最新的），false为加载更多 */
	private final boolean refresh;

	NetHandle(String method, Activity activity, Long userId, String query, boolean refresh)
	{
		this.method = method;
		this.activity = activity;
		this.refresh = refresh;
		request = new HttpAppInterface(activity);
		// For example, method "getAllArticleNewByField", userId 5 and query "&seqId=0" give PREFIX
		// + "article/getAllArticleNewByField.json?uid=5&token=<token>&seqId=0". The token is read
		// once here, when the object is built.
		request.url = HttpAppInterface.PREFIX + "article/" + method + ".json?uid=" + userId + "&token="
				+ UserHelper.getUser().getToken() + query;
	}

	public void sendGetRequest()
	{
		new Thread()
		{
			@Override
			public void run()
			{
				// Blocking network call, kept off the UI thread by the surrounding Thread.
				final ResultDTO result = request.getConnect();
				// getCode() is non-null whenever result is non-null, because toResult drops
				// results without a code.
				if (result == null || !result.getCode().equals("0"))
				{
					// On failure, or on any code other than "0", the method returns without a
					// toast or callback, so the screen is left as it was.
					return;
				}
				activity.runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						// Runs on the UI thread because show() starts activities and updates
						// KnowledgeActivity's views. result.getResult() is passed on as a JSON
						// string.
						show(result.getResult());
					}
				});
			}
		}.start();
	}

	private void show(String json)
	{
		// The detail method's payload is a single Article object, unlike the list methods, whose
		// payload is an array.
		if (method.equals("getArticleDetailNew"))
		{
			Article article = GsonHelper.gsonToObj(json, Article.class);
			// If the JSON cannot be mapped to an Article, nothing is opened.
			if (article != null)
			{
				Intent intent = new Intent(activity, KnowledgeDetailActivity.class);
				intent.putExtra("article", article);
				activity.startActivity(intent);
			}
		}
		else if (activity instanceof KnowledgeActivity)
		{
			// The TypeToken keeps the List<Article> element type so Gson builds Article objects
			// rather than generic maps.
			List<Article> articles = GsonFactory.getGsonInstance().fromJson(json, new TypeToken<List<Article>>()
			{
			}.getType());
			KnowledgeActivity knowledge = (KnowledgeActivity) activity;
			// refresh was set by NetHandleFactory: true (seqId 0) replaces the list with the
			// newest articles, and false appends older ones.
			if (refresh)
			{
				knowledge.refreshNew(articles);
			}
			else
			{
				knowledge.refreshOld(articles);
			}
		}
	}
}
