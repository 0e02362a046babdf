/*
 * Click handler for password recovery. With a network connection it opens the forgot-password
 * input dialog, answered by ForgetPwDialogCallback; otherwise it only shows a network error toast.
 */
package talmero.baobaowd.activity;

import android.view.View;
import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.util.DialogHelper;
import talmero.baobaowd.util.NetworkStatus;

final class ForgetPwClickListener implements View.OnClickListener {
	final LoginRegisterActivity activity;
	
	
	ForgetPwClickListener(final LoginRegisterActivity activity) {
		super();
		this.activity=activity;
	}

	public void onClick(View arg0) {
		int netWorkStatus = NetworkStatus.getNetWorkStatus(activity);
		// A getNetWorkStatus value of 0 or below is treated as offline.
		if (netWorkStatus > 0) {
			DialogHelper.showforgetPwDialog(activity, new ForgetPwDialogCallback(this));

		} else {
			Toast.makeText(activity, activity.getString(R.string.data_network_error),
					Toast.LENGTH_SHORT).show();
		}
	}
}
