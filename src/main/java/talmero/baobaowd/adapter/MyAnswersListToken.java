/*
 * Carries the List<Answer> type for Gson, so that MyAnswersResultRunnable can parse the answers
 * JSON into typed objects.
 */
package talmero.baobaowd.adapter;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.data.Answer;

import java.util.List;

final class MyAnswersListToken extends TypeToken<List<Answer>> {
	final MyAnswersResultRunnable runnable;

	MyAnswersListToken(MyAnswersResultRunnable runnable) {
		this.runnable = runnable;
	}
}
