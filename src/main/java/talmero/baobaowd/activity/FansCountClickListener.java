/*
 * Click handler that opens FansActivity, putting the profile page's mOtherUser in the "user" extra
 * so the list is for that person rather than the signed-in user.
 */
package talmero.baobaowd.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the fans of the user shown on the page, passed as the "user" extra.
 */
final class FansCountClickListener implements View.OnClickListener {
	final PersonCenterActivity activity;

	FansCountClickListener(PersonCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, FansActivity.class);
		intent.putExtra("user", activity.mOtherUser);
		activity.startActivity(intent);
	}
}
