/*
 * Gson type token for a List of Feed, used when FeedsResultTask parses a reply. The task field is
 * only stored.
 */
package talmero.baobaowd.adapter;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.data.Feed;

import java.util.List;

final class FeedListType extends TypeToken<List<Feed>> {
	final FeedsResultTask task;

	FeedListType(FeedsResultTask task) {
		this.task = task;
	}
}
