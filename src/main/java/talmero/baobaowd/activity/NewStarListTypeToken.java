/*
 * Gson type token capturing List<User>, so the new-star result runnable can deserialize the
 * server's result string into users.
 */
package talmero.baobaowd.activity;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.data.User;

import java.util.List;

final class NewStarListTypeToken extends TypeToken<List<User>> {

    final NewStarResultRunnable resultRunnable;

    NewStarListTypeToken(NewStarResultRunnable newstarresultrunnable) {
        resultRunnable = newstarresultrunnable;
    }
}
