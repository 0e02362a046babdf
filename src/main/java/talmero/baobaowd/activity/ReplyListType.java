/*
 * Gson type token so received replies can be parsed into a List of Answer despite erasure.
 */
package talmero.baobaowd.activity;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.data.Answer;

import java.util.List;

final class ReplyListType extends TypeToken<List<Answer>>
{
    final ReplyResultHandler outer;

    ReplyListType(ReplyResultHandler outer) {
        this.outer = outer;
    }
}
