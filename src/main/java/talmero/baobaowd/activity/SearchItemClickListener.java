/*
 * Opens the question detail screen for a tapped search result, looked up by question id.
 */
package talmero.baobaowd.activity;

import android.view.View;
import android.widget.AdapterView;

import talmero.baobaowd.data.Question;
import talmero.baobaowd.util.QuestionHelper;

final class SearchItemClickListener implements AdapterView.OnItemClickListener {
	final QuestionSearchActivity activity;

	SearchItemClickListener(QuestionSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Position 0 is the header row and has no data item.
		if (position == 0) {
			return;
		}
		// Data rows are offset by the header, so position 3 reads mList.get(2).
		Question question = activity.mList.get(position - 1);
		QuestionHelper.goQuestionDetailActivity(activity,
				question.getQuestionId());
	}
}
