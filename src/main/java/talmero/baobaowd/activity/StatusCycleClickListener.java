/*
 * Opens a text dialog holding the current cycle value. StatusCycleEditCallback parses and checks
 * the entry and stores it through this listener's activity field.
 */
package talmero.baobaowd.activity;

import android.view.View;

import talmero.baobaowd.R;
import talmero.baobaowd.util.DialogHelper;

final class StatusCycleClickListener implements View.OnClickListener {

	final StatusActivity activity;

	StatusCycleClickListener(StatusActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		DialogHelper.showChangeTextDialog(activity, activity.getString(R.string.set_cycle), String.valueOf(activity.mCycle), new StatusCycleEditCallback(this));
	}
}
