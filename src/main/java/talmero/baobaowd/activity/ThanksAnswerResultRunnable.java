/*
 * Handles a thanks response on the Handler's thread. Code "0" raises the answer's appreciation
 * count by one in memory, redraws the list and bumps the stored copy found by answer id. Codes
 * -1001 and -1007 show the no-login and repeat messages, and anything else, including a null
 * result, shows tip_thanks_failure.
 */
package talmero.baobaowd.activity;

import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.data.Answer;
import talmero.baobaowd.util.AnswerHelper;

final class ThanksAnswerResultRunnable implements Runnable {
	final ThanksAnswerThread thanksThread;

	ThanksAnswerResultRunnable(ThanksAnswerThread thanksThread) {
		this.thanksThread = thanksThread;
	}

	@Override
	public void run() {
		if (thanksThread.result != null
				&& thanksThread.result.getCode().equals("0")) {
			// The count is raised before notifyDataSetChanged so the redraw can pick it up,
			// turning 4 into 5.
			thanksThread.answer.setAppreciationCount(thanksThread.answer
					.getAppreciationCount() + 1);
			thanksThread.activity.mCommentAdapter.notifyDataSetChanged();
			Answer answer = AnswerHelper.getAnswerByAnswerId(
					thanksThread.activity, thanksThread.answer.getAnswerId());
			if (answer != null) {
				// The stored copy is incremented from its own value rather than copied from the
				// in-memory answer.
				answer.setAppreciationCount(answer.getAppreciationCount() + 1);
				AnswerHelper.updateAnswer(thanksThread.activity, answer);
			}
			Toast.makeText(thanksThread.activity,
					thanksThread.activity.getString(R.string.tip_thanks_success),
					Toast.LENGTH_SHORT).show();
		} else if (thanksThread.result != null
				&& thanksThread.result.getCode().equals("-1001")) {
			Toast.makeText(thanksThread.activity,
					thanksThread.activity.getString(R.string.tip_no_login),
					Toast.LENGTH_SHORT).show();
		} else if (thanksThread.result != null
				&& thanksThread.result.getCode().equals("-1007")) {
			Toast.makeText(
					thanksThread.activity,
					thanksThread.activity
							.getString(R.string.tip_thanks_repeat),
					Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(thanksThread.activity,
					thanksThread.activity.getString(R.string.tip_thanks_failure),
					Toast.LENGTH_SHORT).show();
		}
	}
}
