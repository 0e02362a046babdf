/*
 * Opens the detail screen for a tapped favourite question, looked up by its question id.
 */
package talmero.baobaowd.activity;

import android.view.View;
import android.widget.AdapterView;

import talmero.baobaowd.data.Question;
import talmero.baobaowd.util.QuestionHelper;

final class FavsItemClickListener implements AdapterView.OnItemClickListener {
	final QuestionFavsActivity activity;

	FavsItemClickListener(QuestionFavsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Row 0 is the list header, so a data row at position p maps to mList index p - 1. For
		// example, position 1 opens mList.get(0).
		if (position > 0) {
			Question question = activity.mList.get(position - 1);
			QuestionHelper.goQuestionDetailActivity(activity,
					question.getQuestionId());
		}
	}
}
