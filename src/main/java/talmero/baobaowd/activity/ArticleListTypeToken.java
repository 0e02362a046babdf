/*
 * Gson type token carrying the generic type List of Article, so parsing keeps the element type,
 * with a reference to its load runnable.
 */
package talmero.baobaowd.activity;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.data.Article;

import java.util.List;

final class ArticleListTypeToken extends TypeToken<List<Article>> {

	ArticleListTypeToken(ArticleListLoadRunnable aOwner) {
		owner = aOwner;
	}

	final ArticleListLoadRunnable owner;

}
