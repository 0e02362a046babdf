/*
 * Subclassing TypeToken keeps the List<Question> type argument at runtime, so Gson can build a
 * typed list.
 */
package talmero.baobaowd.activity;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.data.Question;

import java.util.List;

final class FavQuestionsTypeToken extends TypeToken<List<Question>> {
	final FavQuestionsResultRunnable runnable;

	FavQuestionsTypeToken(FavQuestionsResultRunnable runnable) {
		this.runnable = runnable;
	}
}
