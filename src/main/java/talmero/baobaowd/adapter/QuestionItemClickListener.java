/*
 * Opens the detail screen for a tapped question row by its question id.
 */
package talmero.baobaowd.adapter;

import android.view.View;
import android.widget.AdapterView;

import talmero.baobaowd.data.Question;
import talmero.baobaowd.util.QuestionHelper;

final class QuestionItemClickListener implements
		AdapterView.OnItemClickListener {

	final QuestionsPagerViewHelper helper;

	QuestionItemClickListener(QuestionsPagerViewHelper helper) {

		this.helper = helper;
	}

	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {

		// Position 0 has no question; position n maps to mList entry n - 1, so position 1 opens
		// the first question.
		if (position > 0) {

			Question question = helper.mList.get(position - 1);
			QuestionHelper.goQuestionDetailActivity(helper.mContext,
					question.getQuestionId());
		}
	}
}
