/*
 * Accepts a picked last date if it is today or earlier, stores it in mLastTime and shows it. A
 * later date only shows a toast.
 */
package talmero.baobaowd.activity;

import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.util.DateHelper;
import talmero.baobaowd.util.DialogHelper;

import java.util.Date;

final class StatusLastTimeEditCallback implements DialogHelper.EditDialogCallBack {

	private final StatusLastTimeClickListener lastTimeClickListener;

	StatusLastTimeEditCallback(
			StatusLastTimeClickListener lastTimeClickListener) {
		super();
		this.lastTimeClickListener = lastTimeClickListener;
	}

	@Override
	public void clickOk(String text) {
		// Uses <= so today is allowed, unlike the birthday check, which needs a strictly earlier
		// date. Zero-padded yyyy-MM-dd text sorts in the same order as the dates it holds.
		if (text.compareTo(DateHelper.getTextByDate(new Date(), "yyyy-MM-dd")) <= 0) {
			lastTimeClickListener.activity.mLastTime = text;
			lastTimeClickListener.activity.mLastTimeDesTv.setText(lastTimeClickListener.activity.mLastTime);
		} else {
			Toast.makeText(lastTimeClickListener.activity, lastTimeClickListener.activity.getString(R.string.birthday_more_than_current_day),  Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	public void clickCancel() {

	}
	
}
