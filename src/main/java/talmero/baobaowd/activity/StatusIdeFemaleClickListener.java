/*
 * Sets mGender to 2 with the female label and closes the dialog. mGender is a separate field from
 * mBabyGender; the male listener writes 1.
 */
package talmero.baobaowd.activity;

import android.app.Dialog;
import android.view.View;

import talmero.baobaowd.R;

final class StatusIdeFemaleClickListener implements View.OnClickListener {

	private final StatusActivity activity;
	private final Dialog dialog;

	StatusIdeFemaleClickListener(StatusActivity activity, Dialog dialog) {
		super();
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		activity.mGender = 2;
		activity.mIdeDesTv.setText(activity.getString(R.string.female));
		dialog.cancel();
	}
}
