/*
 * Runs on the Handler's thread after an adopt request finishes and turns the server's result code
 * into user feedback. It re-enables the button that AdoptAnswerThread disabled. On code "0" it
 * marks the answer as best both in memory and in the locally stored copy, then refreshes the
 * activity's answer list.
 */
package talmero.baobaowd.activity;

import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.data.Answer;
import talmero.baobaowd.util.AnswerHelper;

final class AdoptAnswerResultRunnable implements Runnable {
	final AdoptAnswerThread adoptThread;

	AdoptAnswerResultRunnable(AdoptAnswerThread adoptThread) {
		this.adoptThread = adoptThread;
	}

	@Override
	public void run() {
		// Re-enabled before any branch, so the button comes back on success, on every error code,
		// and when result is null.
		adoptThread.view.setEnabled(true);
		if (adoptThread.result != null
				&& adoptThread.result.getCode().equals("0")) {
			adoptThread.answer.setIsBest((byte) 1);
			// The stored copy is looked up by answer id instead of reusing adoptThread.answer.
			// When no stored row exists, only the in-memory answer changes.
			Answer answer = AnswerHelper.getAnswerByAnswerId(
					adoptThread.activity, adoptThread.answer.getAnswerId());
			if (answer != null) {
				answer.setIsBest((byte) 1);
				AnswerHelper.updateAnswer(adoptThread.activity, answer);
			}
			adoptThread.activity.refreshMyAnswerList();
			Toast.makeText(adoptThread.activity,
					adoptThread.activity.getString(R.string.tip_adopt_success),
					Toast.LENGTH_SHORT).show();
		} else if (adoptThread.result != null
				&& adoptThread.result.getCode().equals("-1001")) {
			Toast.makeText(adoptThread.activity,
					adoptThread.activity.getString(R.string.tip_no_login),
					Toast.LENGTH_SHORT).show();
		} else if (adoptThread.result != null
				&& adoptThread.result.getCode().equals("-1008")) {
			Toast.makeText(adoptThread.activity,
					adoptThread.activity.getString(R.string.tip_adopt_repeat),
					Toast.LENGTH_SHORT).show();
		} else if (adoptThread.result != null
				&& adoptThread.result.getCode().equals("-1028")) {
			Toast.makeText(adoptThread.activity,
					adoptThread.activity.getString(R.string.tip_adopt_overtime),
					Toast.LENGTH_SHORT).show();
		} else if (adoptThread.result != null
				&& adoptThread.result.getCode().equals("-1029")) {
			Toast.makeText(
					adoptThread.activity,
					adoptThread.activity
							.getString(R.string.tip_adopt_overtaken),
					Toast.LENGTH_SHORT).show();
		} else if (adoptThread.result != null
				&& adoptThread.result.getCode().equals("-1009")) {
			Toast.makeText(adoptThread.activity,
					adoptThread.activity.getString(R.string.tip_not_question),
					Toast.LENGTH_SHORT).show();
		} else {
			// Each listed error code maps to one message. A null result or an unlisted code falls
			// through to tip_adopt_failure.
			Toast.makeText(adoptThread.activity,
					adoptThread.activity.getString(R.string.tip_adopt_failure),
					Toast.LENGTH_SHORT).show();
		}
	}
}
