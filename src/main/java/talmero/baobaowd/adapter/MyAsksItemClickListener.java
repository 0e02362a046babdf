/*
 * Opens question detail for a tapped question in the helper's list, passing that question's id.
 */
package talmero.baobaowd.adapter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import talmero.baobaowd.data.Question;
import talmero.baobaowd.util.QuestionHelper;

final class MyAsksItemClickListener implements OnItemClickListener {
	final MyAsksPagerViewHelper helper;

	MyAsksItemClickListener(MyAsksPagerViewHelper helper) {
		this.helper = helper;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position 0 has no backing question and is ignored, so position 1 reads mList index 0.
		if (position > 0) {
			Question question = helper.mList.get(position - 1);
			QuestionHelper.goQuestionDetailActivity(helper.mContext, question.getQuestionId());
		}
	}
}
