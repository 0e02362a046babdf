/*
 * Finishes the search activity when its back control is clicked.
 */
package talmero.baobaowd.activity;

import android.view.View;

final class SearchBackClickListener implements View.OnClickListener {
	final QuestionSearchActivity activity;

	SearchBackClickListener(QuestionSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
