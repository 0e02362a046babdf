/*
 * Gson type token for List<Dig>, so ScoreLoadResultRunnable can parse a JSON array into a typed
 * list.
 */
package talmero.baobaowd.activity;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.data.Dig;

import java.util.List;

final class ScoreDigListTypeToken extends TypeToken<List<Dig>> {
    final ScoreLoadResultRunnable owner;

    ScoreDigListTypeToken(ScoreLoadResultRunnable owner) {
        this.owner = owner;
    }
}
