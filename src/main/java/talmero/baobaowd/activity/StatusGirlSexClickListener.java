/*
 * Sets the baby gender to 2 with the girl label and closes the dialog. The boy listener writes 1
 * to the same field.
 */
package talmero.baobaowd.activity;

import android.app.Dialog;
import android.view.View;

import talmero.baobaowd.R;

final class StatusGirlSexClickListener implements View.OnClickListener {

	private final StatusActivity activity;
	private final Dialog dialog;

	StatusGirlSexClickListener(StatusActivity activity, Dialog dialog) {
		super();
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		activity.mBabyGender = 2;
		activity.mBBSexDesTv.setText(activity.getString(R.string.girl));
		dialog.cancel();		
	}
}
