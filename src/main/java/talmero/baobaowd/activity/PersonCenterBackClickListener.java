/*
 * Click handler that finishes PersonCenterActivity.
 */
package talmero.baobaowd.activity;

import android.view.View;

/**
 * The back button closes the personal centre page.
 */
final class PersonCenterBackClickListener implements View.OnClickListener {
	final PersonCenterActivity activity;

	PersonCenterBackClickListener(PersonCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
