/*
 * Switches the status screen to the prepare state. It closes the dialog, shows only the prepare
 * layout, and resets the last date to today, period and cycle to defaults, mPerinatal to null and
 * mSataus to 0.
 */
package talmero.baobaowd.activity;

import android.app.Dialog;
import android.view.View;

import talmero.baobaowd.R;
import talmero.baobaowd.util.DateHelper;

import java.util.Date;

final class StatusPrepareChooseListener implements View.OnClickListener {

	private final StatusActivity activity;
	private final Dialog dialog;

	StatusPrepareChooseListener(StatusActivity activity, Dialog dialog) {
		super();
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.cancel();
		activity.mBBLayout.setVisibility(View.GONE);
		activity.mPerinatalLayout.setVisibility(View.GONE);
		activity.mPrepareLayout.setVisibility(View.VISIBLE);
		activity.mStatusDesTv.setText(activity.getString(R.string.prepare));
		activity.mLastTime = DateHelper.getTextByDate(new Date(), "yyyy-MM-dd");
		activity.mLastTimeDesTv.setText(activity.mLastTime);
		// 经期和周期的默认值
		activity.mPeriod = 7;
		activity.mPeriodDesTv.setText(String.valueOf(activity.mPeriod));
		activity.mCycle = 28;
		activity.mCycleDesTv.setText(String.valueOf(activity.mCycle));
		// Cleared because the baby and perinatal states keep their date in mPerinatal, while the
		// prepare state uses mLastTime instead.
		activity.mPerinatal = null;
		activity.mSataus = 0;
	}
}
