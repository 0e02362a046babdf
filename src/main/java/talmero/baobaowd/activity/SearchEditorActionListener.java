/*
 * Starts a search with the trimmed input text when the keyboard's search action or an Enter key
 * fires.
 */
package talmero.baobaowd.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class SearchEditorActionListener implements TextView.OnEditorActionListener {
	final QuestionSearchActivity activity;

	SearchEditorActionListener(QuestionSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Returning true tells the TextView the action was consumed. Other actions return false
		// and get default handling, and event may be null for plain editor actions, hence the
		// check.
		boolean flag = false;
		if (actionId == EditorInfo.IME_ACTION_SEARCH
				|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
			activity.beginSearch(activity.mSearchEt.getText().toString().trim());
			flag = true;
		}
		return flag;
	}
}
