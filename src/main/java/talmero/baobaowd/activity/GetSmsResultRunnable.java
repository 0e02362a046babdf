/*
 * Runs on the UI thread after GetSmsThread's request and closes the progress dialog that thread
 * opened. On code "0" it opens PhoneRegisteActivity, passing the phone number and the activity's
 * mOperate as extras phoneNumber and phoneOperate. On failure it shows an error toast.
 */
package talmero.baobaowd.activity;

import android.content.Intent;

import talmero.baobaowd.R;
import talmero.baobaowd.util.DialogHelper;
import talmero.baobaowd.util.ToastHelper;

final class GetSmsResultRunnable implements Runnable {
	GetSmsThread smsThread;

	GetSmsResultRunnable(GetSmsThread smsThread) {
		this.smsThread = smsThread;
	}
	
	@Override
	public void run() {
		DialogHelper.cancelProgressDialog(smsThread.activity.mProgressDialog);
		if (smsThread.response != null && smsThread.response.getCode().equals("0")) {
			ToastHelper.show(smsThread.activity, smsThread.activity.getString(R.string.get_validatecode_success));
			Intent intent = new Intent(smsThread.activity,PhoneRegisteActivity.class);
			intent.putExtra("phoneNumber", smsThread.phoneNumber);
			intent.putExtra("phoneOperate", smsThread.activity.mOperate);
		    smsThread.activity.startActivity(intent);
		} else {
			ToastHelper.show(smsThread.activity, smsThread.activity.getString(R.string.get_validatecode_error));
		}
	}
}
