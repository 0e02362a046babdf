/*
 * Gson TypeToken capturing List<Topic>, so TopicsLoadCallback can parse result JSON into typed
 * topics.
 */
package talmero.baobaowd.fragment;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.data.Topic;

import java.util.List;

final class TopicsTypeToken extends TypeToken<List<Topic>> {
    final TopicsLoadCallback outer;

    TopicsTypeToken(TopicsLoadCallback outer) {
        this.outer = outer;
    }
}
