/*
 * Opens the detail screen for the tapped question by passing its question id to
 * QuestionHelper.goQuestionDetailActivity.
 */
package talmero.baobaowd.activity;

import android.view.View;
import android.widget.AdapterView;

import talmero.baobaowd.data.Question;
import talmero.baobaowd.util.QuestionHelper;

final class DoctorQuestionItemClickListener implements AdapterView.OnItemClickListener {
    final DoctorQuestionActivity activity;

    DoctorQuestionItemClickListener(DoctorQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is ignored, and every other position maps to mList index position - 1; for
        // example, row 3 opens mList.get(2).
        if (position > 0) {
            Question question = activity.mList.get(position - 1);
            QuestionHelper.goQuestionDetailActivity(activity, question.getQuestionId());
        }
    }
}
