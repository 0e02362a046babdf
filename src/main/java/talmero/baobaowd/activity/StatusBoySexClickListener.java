/*
 * Sets the baby gender to 1 with the boy label and closes the dialog. 1 is also the default that
 * the baby-state choice sets.
 */
package talmero.baobaowd.activity;

import android.app.Dialog;
import android.view.View;

import talmero.baobaowd.R;

final class StatusBoySexClickListener implements View.OnClickListener {

	private final StatusActivity activity;
	private final Dialog dialog;

	StatusBoySexClickListener(StatusActivity activity, Dialog dialog) {
		super();
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		activity.mBabyGender = 1;
		activity.mBBSexDesTv.setText(activity.getString(R.string.boy));
		dialog.cancel();		
	}
}
