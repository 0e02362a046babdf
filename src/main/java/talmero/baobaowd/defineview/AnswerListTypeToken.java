/*
 * Captures the generic type List<Answer> at runtime so Gson can parse the answer list that
 * AnswerLoadRunnable receives.
 */
package talmero.baobaowd.defineview;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.data.Answer;

import java.util.List;

final class AnswerListTypeToken extends TypeToken<List<Answer>> {
	final AnswerLoadRunnable outer;

	AnswerListTypeToken(AnswerLoadRunnable answerloadrunnable) {
		outer = answerloadrunnable;
	}
}
