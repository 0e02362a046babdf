/*
 * Background thread that requests a verification SMS through GetPhotoAutoSMS for phoneNumber,
 * sending the application's deviceId. It then posts GetSmsResultRunnable to the UI thread to act
 * on the reply.
 */
package talmero.baobaowd.activity;

import android.os.Handler;

import talmero.baobaowd.R;
import talmero.baobaowd.application.BaoBaoWDApplication;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.GetPhotoAutoSMS;
import talmero.baobaowd.util.DialogHelper;

final class GetSmsThread extends Thread {
	GetSmsActivity activity;
	ResultDTO response;
	String phoneNumber;
	private Handler handler = new Handler();

	public GetSmsThread(GetSmsActivity activity, String phoneNumber) {
		super();
		this.activity = activity;
		// The dialog is shown in the constructor, so the thread must be built on the UI thread.
		// GetSmsResultRunnable closes it.
		this.activity.mProgressDialog = DialogHelper.showProgressDialog(
				activity, activity.getString(R.string.action_tip_busy));
		this.phoneNumber = phoneNumber;
	}
	
	@Override
	public void run() {
		GetPhotoAutoSMS getPhotoAutoSMS = new GetPhotoAutoSMS(activity,
				phoneNumber, BaoBaoWDApplication.deviceId);
		response = getPhotoAutoSMS.postConnect();
		handler.post(new GetSmsResultRunnable(this));
	}
}
