/*
 * Click handler that closes LetterListActivity by calling finish(), whatever view raised the
 * click.
 */
package talmero.baobaowd.activity;

import android.view.View;

final class LetterListCloseClickListener implements View.OnClickListener {
	final LetterListActivity activity;

	LetterListCloseClickListener(LetterListActivity letterlistactivity) {
		super();
		activity = letterlistactivity;
	}

	public final void onClick(View view) {
		activity.finish();
	}
}
