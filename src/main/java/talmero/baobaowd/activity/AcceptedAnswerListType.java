/*
 * Gson type token for a List of AcceptedAnswer, so the element type survives erasure when best
 * answers are parsed.
 */
package talmero.baobaowd.activity;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.data.AcceptedAnswer;

import java.util.List;

final class AcceptedAnswerListType extends TypeToken<List<AcceptedAnswer>>
{
    final BestAnswersResultHandler outer;

    AcceptedAnswerListType(BestAnswersResultHandler outer) {
        this.outer = outer;
    }
}
