/*
 * Gson TypeToken that captures List<Question> so DoctorQuestionLoadResultRunnable can parse the
 * question JSON into a typed list.
 */
package talmero.baobaowd.activity;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.data.Question;

import java.util.List;

final class DoctorQuestionListTypeToken extends TypeToken<List<Question>> {
    final DoctorQuestionLoadResultRunnable parent;

    DoctorQuestionListTypeToken(DoctorQuestionLoadResultRunnable parent) {
        this.parent =parent;
    }
}
