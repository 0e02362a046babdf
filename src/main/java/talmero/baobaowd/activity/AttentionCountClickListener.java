/*
 * Passes the user whose page is shown, not the signed-in user, so the list that opens is of who
 * that user follows.
 */
package talmero.baobaowd.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the users followed by the user shown on the page, passed as the "user" extra.
 */
final class AttentionCountClickListener implements View.OnClickListener {
	final PersonCenterActivity activity;

	AttentionCountClickListener(PersonCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, AttentionsActivity.class);
		intent.putExtra("user", activity.mOtherUser);
		activity.startActivity(intent);
	}
}
