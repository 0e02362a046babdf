/*
 * Watches the activity's text field before each edit. When the edit would bring the length to
 * mCount or more, it rewrites the field with its own current text and moves the cursor to the end.
 */
package talmero.baobaowd.activity;

import android.text.Editable;
import android.text.TextWatcher;

// 监听输入状态
final class AskTextWatcher implements TextWatcher {
	final AskActivity activity;

	AskTextWatcher(AskActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable s) {
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		// The notNeed flag guards against re-entry, because setText below fires this callback
		// again and that nested call only clears the flag. For example, with mCount 100, a length
		// of 98 and an insertion of 3 gives 101, which triggers the rewrite.
		if (!activity.notNeed) {
			if ((s.length() + after) >= activity.mCount) {
				activity.notNeed = true;
				activity.mEditText.setText(activity.mEditText.getText()
						.toString());
				activity.mEditText.setSelection(activity.mEditText.getText()
						.toString().length());
			}
		} else {
			activity.notNeed = false;
		}
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
	}
}
