/*
 * Keeps List<Question> available to Gson when parsing refresh results.
 */
package talmero.baobaowd.adapter;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.data.Question;

import java.util.List;

final class QuestionRefreshTypeToken extends TypeToken<List<Question>> {

	final QuestionRefreshCallback owner;

	QuestionRefreshTypeToken(QuestionRefreshCallback owner) {

		this.owner = owner;
	}
}
