/*
 * Carries the List<Question> type for Gson, so that MyAsksResultRunnable can parse the questions
 * JSON.
 */
package talmero.baobaowd.adapter;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.data.Question;

import java.util.List;

final class MyAsksListToken extends TypeToken<List<Question>> {
	final MyAsksResultRunnable runnable;

	MyAsksListToken(MyAsksResultRunnable runnable) {
		this.runnable = runnable;
	}
}
