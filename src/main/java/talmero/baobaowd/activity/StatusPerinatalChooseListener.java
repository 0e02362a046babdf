/*
 * Switches the status screen to the perinatal state. It closes the dialog, shows only the
 * perinatal layout, and sets mPerinatal to today's date text and mSataus to 1.
 */
package talmero.baobaowd.activity;

import android.app.Dialog;
import android.view.View;

import talmero.baobaowd.R;
import talmero.baobaowd.util.DateHelper;

import java.util.Date;

final class StatusPerinatalChooseListener implements View.OnClickListener {

	private final StatusActivity activity;
	private final Dialog dialog;

	StatusPerinatalChooseListener(StatusActivity activity, Dialog dialog) {
		super();
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.cancel();
		activity.mBBLayout.setVisibility(View.GONE);
		activity.mPerinatalLayout.setVisibility(View.VISIBLE);
		activity.mPrepareLayout.setVisibility(View.GONE);
		activity.mStatusDesTv.setText(activity.getString(R.string.perinatal));
		// Defaults to today, while the baby choice puts yesterday into this same field.
		activity.mPerinatal = DateHelper.getTextByDate(new Date(), "yyyy-MM-dd");
		activity.mPerinatalDesTv.setText(activity.mPerinatal);
		activity.mSataus = 1;
	}
}
