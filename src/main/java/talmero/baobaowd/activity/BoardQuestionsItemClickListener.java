/*
 * Opens the detail screen for a tapped question, mapping list positions past the header to mList
 * indices.
 */
package talmero.baobaowd.activity;

import android.view.View;
import android.widget.AdapterView;

import talmero.baobaowd.data.Question;
import talmero.baobaowd.util.QuestionHelper;

final class BoardQuestionsItemClickListener implements AdapterView.OnItemClickListener
{

	final BoardQuestionsActivity activity;
	
	BoardQuestionsItemClickListener(BoardQuestionsActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// position 0 is the list header
		if (position > 0)
		{
			// Shift by one for the header: position 3 reads mList index 2.
			int pos = position - 1;
			Question question = activity.mList.get(pos);
			QuestionHelper.goQuestionDetailActivity(activity, question.getQuestionId());
		}
	}

}
