/*
 * Sets mGender to 1 with the male label and closes the dialog. This mirrors the female listener,
 * which writes 2.
 */
package talmero.baobaowd.activity;

import android.app.Dialog;
import android.view.View;

import talmero.baobaowd.R;

final class StatusIdeMaleClickListener implements View.OnClickListener {

	private final StatusActivity activity;
	private final Dialog dialog;

	StatusIdeMaleClickListener(StatusActivity activity, Dialog dialog) {
		super();
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		activity.mGender = 1;
		activity.mIdeDesTv.setText(activity.getString(R.string.male));
		dialog.cancel();		
	}
}
