/*
 * Resend button handler. With a network connection, it starts both the SMS request and the
 * 60-second resend countdown. Without one, it only shows a no-network toast.
 */
package talmero.baobaowd.activity;

import android.view.View;

import talmero.baobaowd.R;
import talmero.baobaowd.util.NetworkStatus;
import talmero.baobaowd.util.ToastHelper;

final class PhoneRegisteResendListener implements View.OnClickListener {

	final PhoneRegisteActivity activity;
	PhoneRegisteResendListener(PhoneRegisteActivity phoneRegisteActivity)
	{
		activity=phoneRegisteActivity;
	}
    public void onClick(View view) {
		if (NetworkStatus.getNetWorkStatus(activity) > 0) {
			new AutoSmsThread(activity,activity.mPhotoNumber).start();
			new ResendCountdownThread(activity).start();
		} else {
			ToastHelper.show(activity, activity.getString(R.string.msg_no_network));
		}
	}
}
