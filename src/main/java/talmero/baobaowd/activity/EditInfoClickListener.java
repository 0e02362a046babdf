/*
 * Opens StatusActivity from the personal page. It is started without a request code, so nothing
 * comes back to this activity.
 */
package talmero.baobaowd.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the status (baby / profile) editor for your own page.
 */
final class EditInfoClickListener implements View.OnClickListener {
	final PersonCenterActivity activity;

	EditInfoClickListener(PersonCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, StatusActivity.class);
		// The "from" extra tells StatusActivity the caller was the personal center.
		intent.putExtra("from", "PersonalCenterFragment");
		activity.startActivity(intent);
	}
}
