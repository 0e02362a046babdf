/*
 * Routes the text entered in the forgot-password dialog. A value containing '@' goes to the mail
 * thread, and an 11-character value opens GetSmsActivity for a phone password change.
 */
package talmero.baobaowd.activity;

import android.content.Intent;

import talmero.baobaowd.R;
import talmero.baobaowd.util.DialogHelper;
import talmero.baobaowd.util.ToastHelper;

final class ForgetPwDialogCallback implements DialogHelper.EditDialogCallBack {
	final ForgetPwClickListener parent;

	ForgetPwDialogCallback(final ForgetPwClickListener parent) {
		super();
		this.parent=parent;
	}

	public void clickOk(String edit) {
		// The input is not trimmed, so spaces count toward the length. Checks run in order, so an
		// 11-character value with '@' is always mailed.
		if (!edit.contains("@") && edit.length() != 11) {
			ToastHelper.show(parent.activity, parent.activity
					.getString(R.string.register_login_account_format_wrong));
		} else if (edit.contains("@")) {
			parent.activity.sendMailTherad(edit);
		} else if (edit.length() == 11) {
			Intent intent = new Intent(parent.activity, GetSmsActivity.class);
			intent.putExtra("phoneNumber", edit);
			intent.putExtra("phoneOperate", "phoneChangePw");
			parent.activity.startActivity(intent);
		}
	}

	public void clickCancel() {
	}
}
