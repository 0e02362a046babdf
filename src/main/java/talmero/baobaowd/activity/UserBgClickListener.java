/*
 * Guards the change-background dialog by comparing the uids of the signed-in user and the viewed
 * user.
 */
package talmero.baobaowd.activity;

import android.view.View;

/**
 * Opens the change-background dialog, but only on your own page: the upload always sets the
 * background of the signed-in user.
 */
final class UserBgClickListener implements View.OnClickListener {
	final PersonCenterActivity activity;

	UserBgClickListener(PersonCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A null mOtherUser or a different uid makes the tap do nothing; mUser and its uid must be
		// non-null here, since equals is called on them.
		if (activity.mOtherUser != null && activity.mUser.getUid().equals(activity.mOtherUser.getUid())) {
			activity.showChangeUserbgDialog();
		}
	}
}
