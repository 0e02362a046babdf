/*
 * Click handler on the personal centre page that starts LetterDetailActivity. It reads mOtherUser
 * at click time, so a user set on the page after the listener was built is the one passed.
 */
package talmero.baobaowd.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the private letters with the user shown on the page, passed as the "user" extra.
 */
final class PersonCenterLetterClickListener implements View.OnClickListener {
	final PersonCenterActivity activity;

	PersonCenterLetterClickListener(PersonCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, LetterDetailActivity.class);
		intent.putExtra("user", activity.mOtherUser);
		activity.startActivity(intent);
	}
}
