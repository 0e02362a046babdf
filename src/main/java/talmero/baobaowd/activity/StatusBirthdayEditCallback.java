/*
 * Accepts a picked birthday only if it is strictly before today, then stores it in mPerinatal and
 * shows it. Otherwise it shows a toast.
 */
package talmero.baobaowd.activity;

import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.util.DateHelper;
import talmero.baobaowd.util.DialogHelper;

import java.util.Date;

final class StatusBirthdayEditCallback implements DialogHelper.EditDialogCallBack {

	private final StatusBirthdayClickListener birthdayClickListener;

	StatusBirthdayEditCallback(
			StatusBirthdayClickListener birthdayClickListener) {
		super();
		this.birthdayClickListener = birthdayClickListener;
	}

	@Override
	public void clickOk(String text) {
		// Plain string comparison works as date comparison only because zero-padded yyyy-MM-dd
		// text orders year, month, day. The picker must return the same format. A result of 0
		// means today, which is rejected.
		if (text.compareTo(DateHelper.getTextByDate(new Date(), "yyyy-MM-dd")) < 0) {
			birthdayClickListener.activity.mPerinatal = text;
			birthdayClickListener.activity.mBirthdayDesTv.setText(birthdayClickListener.activity.mPerinatal);
		} else {
			Toast.makeText(birthdayClickListener.activity, birthdayClickListener.activity.getString(R.string.earlier_than_current_day),  Toast.LENGTH_SHORT).show();
		}	
	}
	
	@Override
	public void clickCancel() {

	}
	
}
