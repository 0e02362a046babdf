/*
 * Gson type token so received topic replies can be parsed into a List of Post despite erasure.
 */
package talmero.baobaowd.activity;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.data.Post;

import java.util.List;

final class PostListType extends TypeToken<List<Post>>
{
    final TopicReplyResultHandler outer;

    PostListType(TopicReplyResultHandler outer) {
        this.outer = outer;
    }
}
