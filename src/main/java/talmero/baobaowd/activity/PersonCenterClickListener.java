/*
 * Click handler for the personal-center entry. A guest user is sent through UserHelper's guest
 * path, and only other users reach the personal-center fragment.
 */
package talmero.baobaowd.activity;

import android.view.View;

import talmero.baobaowd.util.UserHelper;

final class PersonCenterClickListener implements View.OnClickListener {
	final MainActivity activity;

	PersonCenterClickListener(final MainActivity activity) {
		super();
		this.activity=activity;
	}

	public void onClick(View v) {
		if (UserHelper.isGusetUser(activity)) {
			UserHelper.gusestUserGo(activity);
			return;
		} else {
			activity.goPersonCenterFragment();
		}
	}
}
