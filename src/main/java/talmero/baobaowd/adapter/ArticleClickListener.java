/*
 * Opens KnowledgeDetailActivity for one article when its view is tapped, passing the article as
 * the "article" extra. The activity is started from the context given at construction.
 */
package talmero.baobaowd.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import talmero.baobaowd.activity.KnowledgeDetailActivity;
import talmero.baobaowd.data.Article;

final class ArticleClickListener implements View.OnClickListener {
	private final Context context;
	private final Article article;
	final ArticlePagerAdapter adapter;
	ArticleClickListener(ArticlePagerAdapter adapter,Context context, Article article) {
		this.adapter=adapter;
			this.context = context;
			this.article = article;
	}

	@Override
	public final void onClick(View view)
	{
		Intent intent = new Intent(context, KnowledgeDetailActivity.class);
		// The key must match what KnowledgeDetailActivity reads, and Article must be a
		// Serializable or Parcelable type for putExtra to accept it.
		intent.putExtra("article", article);
		context.startActivity(intent);
	}
}
