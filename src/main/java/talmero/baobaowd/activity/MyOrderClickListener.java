/*
 * Click handler on the personal centre page that starts OrderRecordActivity, using the page only
 * as the Context.
 */
package talmero.baobaowd.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens your shop order records (only wired on your own page).
 */
final class MyOrderClickListener implements View.OnClickListener {
	final PersonCenterActivity activity;

	MyOrderClickListener(PersonCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, OrderRecordActivity.class);
		activity.startActivity(intent);
	}
}
