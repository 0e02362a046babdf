/*
 * Subclassing TypeToken captures List<String> as a full generic type, so Gson can build a list of
 * strings.
 */
package talmero.baobaowd.util;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class SearchWordsTypeToken extends TypeToken<List<String>> {
	final SearchWordsLoadThread searchwordsloadthread;

	SearchWordsTypeToken(SearchWordsLoadThread searchwordsloadthread_) {
		super();
		this.searchwordsloadthread = searchwordsloadthread_;
	}
}
