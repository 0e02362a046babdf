/*
 * Captures List<Topic> in its generic superclass so that Gson can parse a JSON array into a typed
 * list of topics.
 */
package talmero.baobaowd.activity;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.data.Topic;

import java.util.List;

final class TopicListTypeToken extends TypeToken<List<Topic>> {
	final FavTopicsResultRunnable outer;

	TopicListTypeToken(FavTopicsResultRunnable outer) {
		this.outer = outer;
	}
}
