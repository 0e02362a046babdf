/*
 * Length guard and character counter for the answer-reply box, keeping its state on ReplyActivity.
 * afterTextChanged refreshes mAllowCountTv after every change, including the change caused by the
 * reset.
 */
package talmero.baobaowd.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class ReplyCountTextWatcher implements TextWatcher {
	final ReplyActivity activity;

	ReplyCountTextWatcher(ReplyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		// Same length cap as the other reply boxes: reaching mCount resets the text, and notNeed
		// swallows the callback that setText triggers.
		if (!activity.notNeed) {
			// The cap comes from mCount, while the label uses a fixed 600, so the two are separate
			// values to change.
			if (s.length() + after >= activity.mCount) {
				activity.notNeed = true;
				activity.mEditText.setText(activity.mEditText.getText().toString());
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
		// The counter shows the used length against 600, for example "42/600".
		activity.mAllowCountTv.setText(activity.mEditText.getText().toString().length() + "/600");
	}
}
