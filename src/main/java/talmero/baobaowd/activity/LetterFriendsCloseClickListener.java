/*
 * Click handler that ends LetterFriendsActivity by calling finish().
 */
package talmero.baobaowd.activity;

import android.view.View;

final class LetterFriendsCloseClickListener implements View.OnClickListener {
	final LetterFriendsActivity activity;

	LetterFriendsCloseClickListener(LetterFriendsActivity letterfriendsactivity) {
		super();
		activity = letterfriendsactivity;
	}

	public final void onClick(View view) {
		activity.finish();
	}
}
