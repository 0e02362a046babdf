/*
 * Opens a date picker seeded with the last-time label's current text. StatusLastTimeEditCallback
 * checks the picked date and stores it on the activity through this listener.
 */
package talmero.baobaowd.activity;

import android.view.View;

import talmero.baobaowd.R;
import talmero.baobaowd.util.DialogHelper;

final class StatusLastTimeClickListener implements View.OnClickListener {

	final StatusActivity activity;

	StatusLastTimeClickListener(StatusActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		DialogHelper.showDateTimePicker(activity, activity.mLastTimeDesTv.getText().toString(), 
				activity.getString(R.string.set_last_time), new StatusLastTimeEditCallback(this));
	}
}
