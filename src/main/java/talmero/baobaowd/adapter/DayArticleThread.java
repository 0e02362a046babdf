/*
 * Fetches the article for one title tab on a background thread, using a GET request keyed by the
 * title's type and value plus the current user's credentials. It then posts
 * DayArticleResultRunnable, which updates the stored view on the thread that created this object.
 */
package talmero.baobaowd.adapter;

import android.os.Handler;
import android.view.View;

import talmero.baobaowd.data.ArticleTitle;
import talmero.baobaowd.data.User;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.GetDayArticle;
import talmero.baobaowd.util.UserHelper;

final class DayArticleThread extends Thread {
	View view;
	ArticleTitle articleTitle;
	private Handler handler = new Handler();
	ResultDTO result;
	private int type;
	private int value;
	final ArticlePagerAdapter adapter;
	public DayArticleThread(ArticlePagerAdapter adapter,ArticleTitle articleTitle, View view) {
		super();
		this.adapter=adapter;
		this.view = view;
		this.articleTitle = articleTitle;
		// Both ints are copied at construction, so later changes to articleTitle do not alter the
		// request, though the runnable still receives the same articleTitle object.
		this.type = articleTitle.getType();
		this.value = articleTitle.getValue();
	}
	@Override
	public final void run()
	{
		User user = UserHelper.getUser();
		GetDayArticle network = new GetDayArticle(adapter.mContext,
				user.getUid(), user.getToken(), type, value);
		result = network.getConnect();
		handler.post(new DayArticleResultRunnable(this));
	}
}
