/*
 * Enforces the message length limit. When the current length plus the count of incoming characters
 * reaches mCount, it resets the text and moves the cursor to the end. The activity's notNeed flag
 * makes it skip the one callback that its own reset causes.
 */
package talmero.baobaowd.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class LetterDetailTextWatcher implements TextWatcher {
	final LetterDetailActivity activity;

	LetterDetailTextWatcher(LetterDetailActivity letterdetailactivity) {
		super();
		activity = letterdetailactivity;
	}

	public final void afterTextChanged(Editable editable) {
	}

	public final void beforeTextChanged(CharSequence charsequence, int i, int j,
			int k) {
		if (!activity.notNeed) {
			// For example, with mCount 100, a 98-character text receiving 2 characters gives 100
			// >= 100 and triggers the reset.
			if (charsequence.length() + k >= activity.mCount) {
				// The flag is set before setText because setText calls this watcher again, and
				// that nested call must only clear the flag.
				activity.notNeed = true;
				activity.mEditText.setText(activity.mEditText.getText()
						.toString());
				activity.mEditText.setSelection(activity.mEditText.getText()
						.toString().length());
			}
			return;
		} else {
			activity.notNeed = false;
			return;
		}
	}

	public final void onTextChanged(CharSequence charsequence, int i, int j,
			int k) {
	}
}
