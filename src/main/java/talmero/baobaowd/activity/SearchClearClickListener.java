/*
 * Empties the search input by setting its text to an empty string. No search is started.
 */
package talmero.baobaowd.activity;

import android.view.View;

final class SearchClearClickListener implements View.OnClickListener {
	final QuestionSearchActivity activity;

	SearchClearClickListener(QuestionSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.mSearchEt.setText("");
	}
}
