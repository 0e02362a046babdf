/*
 * Click handler on the personal centre page that starts MedalActivity, using the page only as the
 * Context.
 */
package talmero.baobaowd.activity;

import android.content.Intent;
import android.view.View;

/**
 * Tapping the name opens the medal and level screen; no extras are passed.
 */
final class NameLayoutClickListener implements View.OnClickListener {
	final PersonCenterActivity activity;

	NameLayoutClickListener(PersonCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, MedalActivity.class);
		activity.startActivity(intent);
	}
}
