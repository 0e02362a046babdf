/*
 * Checks the account (mail or phone) and password typed into LoginRegisterActivity, then starts
 * the account login only when the device reports a network connection. Every rejected case shows a
 * short toast instead.
 */
package talmero.baobaowd.activity;

import android.view.View;
import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.util.NetworkStatus;

final class BbLoginClickListener implements View.OnClickListener {
	final LoginRegisterActivity activity;
	
	
	BbLoginClickListener(final LoginRegisterActivity activity) {
		this.activity=activity;
	}

	public void onClick(View v) {
		String loginMail = activity.mLoginMailEt.getText().toString().trim();
		String loginPw = activity.mLoginPwEt.getText().toString().trim();
		// Both fields are trimmed first, so input made only of spaces counts as blank.
		if (loginMail.equals("") || loginPw.equals("")) {
			Toast.makeText(activity,
					activity.getString(R.string.login_register_mail_or_pw_can_not_blank),
					Toast.LENGTH_SHORT).show();
		} else if (!loginMail.contains("@") && loginMail.length() != 11) {
			// Reached when the account has no '@' and its length is not 11. 'user' fails here,
			// while any 11 characters or any text with '@' passes.
			Toast.makeText(activity, activity.getString(R.string.register_login_account_format_wrong),
					Toast.LENGTH_SHORT).show();
		} else {
			int netWorkStatus = NetworkStatus.getNetWorkStatus(activity);
			if (netWorkStatus > 0) {
				activity.bbLoginThread(loginMail, loginPw);
			} else {
				Toast.makeText(activity, activity.getString(R.string.data_network_error),
						Toast.LENGTH_SHORT).show();
			}
		}
	}
}
