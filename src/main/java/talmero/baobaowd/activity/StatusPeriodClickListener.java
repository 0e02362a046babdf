/*
 * Opens a text dialog holding the current period value. StatusPeriodEditCallback parses,
 * range-checks and stores the entry through this listener's activity field.
 */
package talmero.baobaowd.activity;

import android.view.View;

import talmero.baobaowd.R;
import talmero.baobaowd.util.DialogHelper;

final class StatusPeriodClickListener implements View.OnClickListener {

	final StatusActivity activity;

	StatusPeriodClickListener(StatusActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		DialogHelper.showChangeTextDialog(activity, activity.getString(R.string.set_period), String.valueOf(activity.mPeriod), new StatusPeriodEditCallback(this));
	}
}
