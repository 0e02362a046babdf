/*
 * Gson type token capturing List<Post>, so the replies result runnable can deserialize the
 * server's result string into posts.
 */
package talmero.baobaowd.activity;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.data.Post;

import java.util.List;

final class MyTopicReplysListTypeToken extends TypeToken<List<Post>> {

    final MyTopicReplysResultRunnable resultRunnable;

    MyTopicReplysListTypeToken(MyTopicReplysResultRunnable myrunnable) {
        resultRunnable = myrunnable;
    }
}
