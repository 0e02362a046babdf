/*
 * Gson type token capturing List<TipsGroup>, used to deserialize tip groups for AllTipsLoader.
 */
package talmero.baobaowd.activity;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.data.TipsGroup;

import java.util.List;

final class TipsGroupListTypeToken extends TypeToken<List<TipsGroup>> {

    final AllTipsLoader owner;

    TipsGroupListTypeToken(AllTipsLoader newtopicsactivity1) {
        owner = newtopicsactivity1;
    }
}
