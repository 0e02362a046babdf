/*
 * Click handler on the personal-centre screen that starts the task screen with a plain explicit
 * intent carrying no extras.
 */
package talmero.baobaowd.activity;

import android.content.Intent;
import android.view.View;

/**
 * Tapping your own gold count opens the task screen, where coins are earned.
 */
final class UserGoldClickListener implements View.OnClickListener {
	final PersonCenterActivity activity;

	UserGoldClickListener(PersonCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, TaskActivity.class);
		activity.startActivity(intent);
	}
}
