/*
 * Gson type token for a List of Question, used when AdsRefreshTask parses the ad reply. The task
 * field is only stored.
 */
package talmero.baobaowd.adapter;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.data.Question;

import java.util.List;

final class QuestionListType extends TypeToken<List<Question>> {
	final AdsRefreshTask task;

	QuestionListType(AdsRefreshTask task) {
		this.task = task;
	}
}
