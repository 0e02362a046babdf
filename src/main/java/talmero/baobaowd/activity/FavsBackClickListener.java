/*
 * Closes the favourites screen by finishing its activity when the back control is clicked.
 */
package talmero.baobaowd.activity;

import android.view.View;

final class FavsBackClickListener implements View.OnClickListener {
	final QuestionFavsActivity activity;

	FavsBackClickListener(QuestionFavsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
