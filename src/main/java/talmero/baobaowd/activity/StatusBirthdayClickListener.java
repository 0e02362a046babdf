/*
 * Opens a date picker seeded with the birthday label's current text. StatusBirthdayEditCallback
 * receives the picked date and reaches the activity through this listener's package-visible field.
 */
package talmero.baobaowd.activity;

import android.view.View;

import talmero.baobaowd.R;
import talmero.baobaowd.util.DialogHelper;

final class StatusBirthdayClickListener implements View.OnClickListener {

	final StatusActivity activity;

	StatusBirthdayClickListener(StatusActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		DialogHelper.showDateTimePicker(activity, activity.mBirthdayDesTv.getText().toString(), 
				activity.getString(R.string.set_baby_birthday), new StatusBirthdayEditCallback(this));
	}
}
