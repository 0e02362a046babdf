/*
 * Gson type token capturing List<Topic>, so the topics result runnable can deserialize the
 * server's result string into topics.
 */
package talmero.baobaowd.activity;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.data.Topic;

import java.util.List;

final class MyTopicsListTypeToken extends TypeToken<List<Topic>> {

    final MyTopicsResultRunnable resultRunnable;

    MyTopicsListTypeToken(MyTopicsResultRunnable myrunnable) {
        resultRunnable = myrunnable;
    }
}
