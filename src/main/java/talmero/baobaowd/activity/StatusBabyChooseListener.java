/*
 * Switches the status screen to the baby state. It closes the dialog, shows only the baby layout,
 * and resets the birthday to yesterday, the baby gender to boy and mSataus to 2.
 */
package talmero.baobaowd.activity;

import android.app.Dialog;
import android.view.View;

import talmero.baobaowd.R;
import talmero.baobaowd.util.DateHelper;

import java.util.Date;

final class StatusBabyChooseListener implements View.OnClickListener {

	private final StatusActivity activity;
	private final Dialog dialog;

	StatusBabyChooseListener(StatusActivity activity, Dialog dialog) {
		super();
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.cancel();
		activity.mBBLayout.setVisibility(View.VISIBLE);
		activity.mPerinatalLayout.setVisibility(View.GONE);
		activity.mPrepareLayout.setVisibility(View.GONE);
		activity.mStatusDesTv.setText(activity.getString(R.string.baby));
		// Subtracts one day, 86,400,000 ms. The int product fits in int range, so it does not
		// overflow before it is widened for the long subtraction.
		long yesterday = (new Date()).getTime() - 1000 * 60 * 60 * 24;
		// 默认生日设为昨天
		activity.mPerinatal = DateHelper.getTextByDate(new Date(yesterday), "yyyy-MM-dd");
		// The birthday is kept in mPerinatal, the same field that the perinatal choice sets to
		// today.
		activity.mBirthdayDesTv.setText(activity.mPerinatal);
		activity.mBabyGender = 1;
		activity.mBBSexDesTv.setText(activity.getString(R.string.boy));
		activity.mSataus = 2;
	}
}
