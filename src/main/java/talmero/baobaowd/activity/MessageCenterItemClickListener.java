/*
 * Opens the detail screen for a tapped message-center row, choosing the source list by the
 * activity's mType. Types 1, 2 and 3 open a question detail and type 6 opens a post detail. Any
 * other type, or position 0, does nothing.
 */
package talmero.baobaowd.activity;

import android.view.View;
import android.widget.AdapterView;

import talmero.baobaowd.data.AcceptedAnswer;
import talmero.baobaowd.data.Answer;
import talmero.baobaowd.data.Appreciation;
import talmero.baobaowd.data.Post;
import talmero.baobaowd.util.PostHelper;
import talmero.baobaowd.util.QuestionHelper;

final class MessageCenterItemClickListener implements AdapterView.OnItemClickListener {
	final MessageCenterActivity activity;

	MessageCenterItemClickListener(final MessageCenterActivity activity) {
		this.activity=activity;
	}

	public void onItemClick(final AdapterView<?> parent, final View view,
			final int position, long id) {
		if (position > 0) {
			// Positions are shifted by one against the lists, so position 1 reads element 0 of the
			// list for the current type.
			int index = position - 1;
			if (activity.mType == 2) {
				Answer mInquire = activity.mAnswerList.get(index);
				QuestionHelper.goQuestionDetailActivity(activity, mInquire
						.getQuestionId());
			} else if (activity.mType == 1) {
				Appreciation answerGratitude = activity.mThanksList.get(index);
				QuestionHelper.goQuestionDetailActivity(activity,
						answerGratitude.getQuestionId());
			} else if (activity.mType == 3) {
				AcceptedAnswer acceptedAnswer = activity.mBestAnswerList
						.get(index);
				QuestionHelper.goQuestionDetailActivity(activity,
						acceptedAnswer.getQuestionId());
			} else if (activity.mType == 6) {
				Post mPost = activity.mPostList.get(index);
				// Unlike the question types, a post opens by its topic id with a fixed second
				// argument of 0.
				PostHelper.goPostDetailActivity(activity, mPost.getTopicId(),
						0);
			}
		}
	}
}
