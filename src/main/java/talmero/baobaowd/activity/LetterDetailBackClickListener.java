/*
 * Click handler that calls the letter detail activity's back() method, whatever view raised the
 * click.
 */
package talmero.baobaowd.activity;

import android.view.View;

final class LetterDetailBackClickListener implements View.OnClickListener {
	final LetterDetailActivity activity;

	LetterDetailBackClickListener(LetterDetailActivity letterdetailactivity) {
		super();
		activity = letterdetailactivity;
	}

	public final void onClick(View view) {
		activity.back();
	}
}
