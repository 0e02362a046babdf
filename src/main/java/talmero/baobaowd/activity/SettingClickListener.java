/*
 * Settings button on the personal centre page; each tap starts a new SettingActivity with no
 * extras from PersonCenterActivity.
 */
package talmero.baobaowd.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the settings screen; the button is only visible on your own page.
 */
final class SettingClickListener implements View.OnClickListener {
	final PersonCenterActivity activity;

	SettingClickListener(PersonCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, SettingActivity.class);
		activity.startActivity(intent);
	}
}
