/*
 * Length guard for the question screen's answer box. All its state lives on the activity (notNeed,
 * mCount, mEditText), so only beforeTextChanged does any work.
 */
package talmero.baobaowd.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Caps the answer box of the question screen at mCount characters.
 */
final class QuestionDetailTextWatcher implements TextWatcher {
	final QuestionDetailActivity activity;

	QuestionDetailTextWatcher(QuestionDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		// Reaching mCount resets the text, and notNeed swallows the callback that setText
		// triggers.
		if (!activity.notNeed) {
			// Checks the length the edit would produce. With a cap of 100, 98 characters plus 2
			// being inserted gives 100 and trips the reset.
			if (s.length() + after >= activity.mCount) {
				activity.notNeed = true;
				activity.mEditText.setText(activity.mEditText.getText().toString());
				// setText moves the cursor to the start, so it is put back at the end.
				activity.mEditText.setSelection(activity.mEditText.getText().toString().length());
			}
		} else {
			activity.notNeed = false;
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
