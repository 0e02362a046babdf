/*
 * Gson type token for List<Question>, used when BoardQuestionsResultRunnable parses a question
 * list. The subclass keeps the generic element type at runtime.
 */
package talmero.baobaowd.activity;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.data.Question;

import java.util.List;

final class BoardQuestionListTypeToken extends TypeToken<List<Question>>
{

	final BoardQuestionsResultRunnable resultRunnable;
	
	BoardQuestionListTypeToken(BoardQuestionsResultRunnable resultRunnable)
	{
		this.resultRunnable = resultRunnable;
	}

}
