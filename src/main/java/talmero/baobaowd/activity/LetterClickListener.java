/*
 * Clears the private-letter notice before leaving, so the count is already updated when the user
 * returns from the letter list.
 */
package talmero.baobaowd.activity;

import android.content.Intent;
import android.view.View;

/**
 * Row for private letters. Marks that notice (type 5) read and opens the letter list.
 */
final class LetterClickListener implements View.OnClickListener {
	final NewestToastActivity activity;

	LetterClickListener(NewestToastActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.refreshByType(5);
		activity.startActivity(new Intent(activity, LetterListActivity.class));
	}
}
