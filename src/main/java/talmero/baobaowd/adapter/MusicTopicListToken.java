/*
 * Carries the List<Topic> type for Gson, so that MusicTopicsResultRunnable can parse a JSON topic
 * array into typed objects.
 */
package talmero.baobaowd.adapter;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.data.Topic;

import java.util.List;

final class MusicTopicListToken extends TypeToken<List<Topic>> {
	final MusicTopicsResultRunnable runnable;

	MusicTopicListToken(MusicTopicsResultRunnable runnable) {
		this.runnable = runnable;
	}
}
