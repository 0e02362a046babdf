/*
 * Click handler on the newest-messages screen that starts LetterFriendsActivity with no extras.
 */
package talmero.baobaowd.activity;

import android.content.Intent;
import android.view.View;

/**
 * 写私信：opens the list of followed users to pick the letter's recipient.
 */
final class WriteLetterClickListener implements View.OnClickListener {
	final NewestToastActivity activity;

	WriteLetterClickListener(NewestToastActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, LetterFriendsActivity.class);
		activity.startActivity(intent);
	}
}
