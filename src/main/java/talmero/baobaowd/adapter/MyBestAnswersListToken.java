/*
 * Carries the List<AcceptedAnswer> type for Gson. MyAnswersResultRunnable uses it when the helper
 * shows type 2 accepted answers.
 */
package talmero.baobaowd.adapter;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.data.AcceptedAnswer;

import java.util.List;

final class MyBestAnswersListToken extends TypeToken<List<AcceptedAnswer>> {
	final MyAnswersResultRunnable runnable;

	MyBestAnswersListToken(MyAnswersResultRunnable runnable) {
		this.runnable = runnable;
	}
}
