/*
 * TypeToken subclass that keeps the full List<Medal> type at runtime, so Gson builds Medal objects
 * when parsing the medal reply.
 */
package talmero.baobaowd.util;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.data.Medal;

import java.util.List;

final class MedalListTypeToken extends TypeToken<List<Medal>> {
    final MedalFetchThread owner;

    MedalListTypeToken(MedalFetchThread owner) {
        super();
        this.owner = owner;
    }
}
