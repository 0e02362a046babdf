/*
 * TypeToken subclass that captures List<HotWord> for Gson deserialization and keeps a reference to
 * the given hot-word task.
 */
package talmero.baobaowd.help;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.data.HotWord;

import java.util.List;

final class HotWordListTypeToken extends TypeToken<List<HotWord>> {
	final ShopHttpHelper.HotWordsWithUrlRequestAsnycTask task;

	HotWordListTypeToken(ShopHttpHelper.HotWordsWithUrlRequestAsnycTask task) {
		this.task = task;
	}
}
