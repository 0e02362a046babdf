/*
 * Opens question detail for a tapped answer. The helper's mType chooses the list: the answers list
 * for type 1 or the accepted-answers list for type 2.
 */
package talmero.baobaowd.adapter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import talmero.baobaowd.data.AcceptedAnswer;
import talmero.baobaowd.data.Answer;
import talmero.baobaowd.util.QuestionHelper;

final class MyAnswersItemClickListener implements OnItemClickListener {
	final MyAnswersPagerViewHelper helper;

	MyAnswersItemClickListener(MyAnswersPagerViewHelper helper) {
		this.helper = helper;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position 0 has no backing item and is ignored. Other positions shift down by one, so
		// position 1 reads index 0.
		if (position > 0) {
			if (helper.mType == 1) {
				Answer answer = helper.mMyAnswersList.get(position - 1);
				QuestionHelper.goQuestionDetailActivity(helper.mContext, answer.getQuestionId());
			} else if (helper.mType == 2) {
				AcceptedAnswer answer = helper.mMyBestAnswersList.get(position - 1);
				QuestionHelper.goQuestionDetailActivity(helper.mContext, answer.getQuestionId());
			}
		}
	}
}
