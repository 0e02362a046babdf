/*
 * Submit button handler. It checks the trimmed password and auth code locally. If both pass and a
 * network is up, it starts RegisteThread with the activity's phone number.
 */
package talmero.baobaowd.activity;

import android.view.View;

import talmero.baobaowd.R;
import talmero.baobaowd.util.NetworkStatus;
import talmero.baobaowd.util.ToastHelper;

final class PhoneRegisteSubmitListener implements View.OnClickListener {

	final PhoneRegisteActivity activity;

	PhoneRegisteSubmitListener(PhoneRegisteActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		String pw = activity.mPwEt.getText().toString().trim();
		String autoCode = activity.mAuthCodeEt.getText().toString().trim();
		// Length is checked after trimming. 6 to 16 characters pass, so a 5-character entry fails
		// and a 16-character one passes.
		if (pw.length() < 6 || pw.length() > 16) {
			ToastHelper.show(activity,
					activity.getString(R.string.update_pwd_error));
			return;
		}
		// Checked only after the password passes, so one tap shows at most one toast.
		if (autoCode.length() <= 0) {
			ToastHelper.show(activity,
					activity.getString(R.string.please_enter_auth_code));
			return;
		}
		if (NetworkStatus.getNetWorkStatus(activity) > 0) {
			new RegisteThread(activity, activity.mPhotoNumber, pw, autoCode).start();
		} else {
			ToastHelper.show(activity, activity.getString(R.string.msg_no_network));
			return;
		}
	}
}
