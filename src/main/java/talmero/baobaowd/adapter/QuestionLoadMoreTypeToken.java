/*
 * Lets Gson read List<Question> for load-more results through this subclass's generic superclass.
 */
package talmero.baobaowd.adapter;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.data.Question;

import java.util.List;

final class QuestionLoadMoreTypeToken extends TypeToken<List<Question>> {

	final QuestionLoadMoreCallback owner;

	QuestionLoadMoreTypeToken(QuestionLoadMoreCallback owner) {

		this.owner = owner;
	}
}
