/*
 * On tap, reads the trimmed phone number and requires exactly 11 characters. It starts
 * GetSmsThread only when getNetWorkStatus is positive; each failed check shows a toast instead.
 */
package talmero.baobaowd.activity;

import android.view.View;

import talmero.baobaowd.R;
import talmero.baobaowd.util.NetworkStatus;
import talmero.baobaowd.util.ToastHelper;

final class GetSmsClickListener implements View.OnClickListener {
	GetSmsActivity activity;

	GetSmsClickListener(GetSmsActivity activity) {
		this.activity = activity;
	}
	

	@Override
	public void onClick(View v) {
		activity.mPhoneNumber = activity.mPhoneEt.getText().toString().trim();
		// Length alone decides: a 10-character entry is rejected, and an 11-character one passes
		// even if it holds non-digits.
		if (activity.mPhoneNumber == null || activity.mPhoneNumber.length() != 11) {
			ToastHelper.show(activity,
					activity.getString(R.string.phone_no_exception));
		} else {
			int networkstatus = NetworkStatus.getNetWorkStatus(activity);
			if (networkstatus > 0) {
				GetSmsThread smsThread = new GetSmsThread(activity,
						activity.mPhoneNumber);
				smsThread.start();
			} else {
				ToastHelper.show(activity,
						activity.getString(R.string.network_error));
			}
		}
	}
}
