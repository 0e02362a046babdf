/*
 * Captures the generic type List<Post> at runtime so Gson can parse the reply list that
 * TopicReplyLoadRunnable receives.
 */
package talmero.baobaowd.defineview;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.data.Post;

import java.util.List;

final class PostListTypeToken extends TypeToken<List<Post>> {
	final TopicReplyLoadRunnable outer;

	PostListTypeToken(TopicReplyLoadRunnable topicreplyloadrunnable) {
		outer = topicreplyloadrunnable;
	}
}
