/*
 * Parses the reply that DayArticleThread fetched into an Article and asks the adapter to fill the
 * page view with it. A null reply, a code other than "0" or a failed parse leaves the view
 * unchanged, with no message.
 */
package talmero.baobaowd.adapter;

import talmero.baobaowd.data.Article;
import talmero.baobaowd.gson.GsonHelper;

final class DayArticleResultRunnable implements Runnable
{
	final DayArticleThread thread;
	DayArticleResultRunnable(DayArticleThread thread)
	{
		this.thread=thread;
	}
	@Override
	public final void run()
	{
		if (thread.result != null && thread.result.getCode().equals("0")) {
			Article article = GsonHelper.gsonToObj(thread.result.getResult(), Article.class);
			if (article != null) {
				thread.adapter.refreshArticle(thread.articleTitle,article, thread.adapter.mContext, thread.view);
			}
		}
	}
}
