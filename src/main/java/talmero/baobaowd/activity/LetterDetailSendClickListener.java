/*
 * Send button handler. It needs a network and non-blank text, and then starts
 * LetterDetailSendLetterThread; otherwise it shows a toast.
 */
package talmero.baobaowd.activity;

import android.view.View;
import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.util.NetworkStatus;

final class LetterDetailSendClickListener implements View.OnClickListener {
	final LetterDetailActivity activity;

	LetterDetailSendClickListener(LetterDetailActivity letterdetailactivity) {
		super();
		activity = letterdetailactivity;
	}

	public final void onClick(View view) {
		// A network status above 0 counts as connected.
		if (NetworkStatus.getNetWorkStatus(activity) > 0)
			if (activity.mEditText.getText().toString().trim().length() > 0) {
				// The send control stays disabled until LetterDetailSendLetterFinishRunnable
				// re-enables it, so repeated taps cannot start a second send. The trim is used
				// only for the emptiness check, and the untrimmed text is what gets sent.
				activity.mSendLayout.setEnabled(false);
				(new LetterDetailSendLetterThread(activity, activity.mToUser.getUid(), activity.mEditText.getText()
						.toString())).start();
			} else {
				Toast.makeText(activity,
						activity.getString(R.string.lettercontentrole), Toast.LENGTH_SHORT)
						.show();
			}
		else
			Toast.makeText(activity, activity.getString(R.string.no_network), Toast.LENGTH_SHORT).show();
	}
}
