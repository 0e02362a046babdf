/*
 * Captures List<Post> in its generic superclass so that Gson can turn the reply JSON array into a
 * typed list of posts.
 */
package talmero.baobaowd.activity;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.data.Post;

import java.util.List;

final class PostListTypeToken extends TypeToken<List<Post>> {
	final ReplyListLoadRunnable outer;

	PostListTypeToken(ReplyListLoadRunnable outer) {
		this.outer = outer;
	}
}
