/*
 * Starts Weibo authorization only when the device has a network connection, first logging a
 * registerClick analytics event and showing a progress dialog. When offline it only shows a
 * network error toast.
 */
package talmero.baobaowd.activity;

import android.view.View;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import talmero.baobaowd.R;
import talmero.baobaowd.sinaweibo.SinaWeiboUtil;
import talmero.baobaowd.util.DialogHelper;
import talmero.baobaowd.util.NetworkStatus;

final class SinaWeiboClickListener implements View.OnClickListener {
	final LoginRegisterActivity activity;

	SinaWeiboClickListener(final LoginRegisterActivity activity) {
		this.activity=activity;
	}

	public void onClick(final View v) {
		int netWorkStatus = NetworkStatus.getNetWorkStatus(activity);
		if (netWorkStatus > 0) {
			MobclickAgent.onEvent(activity, "registerClick",
					"WeiBo");
			// The dialog is stored on the activity so that the handler can dismiss it under code 2
			// when authorization fails.
			activity.mProgressDialog = DialogHelper
					.showProgressDialog(activity, activity
							.getString(R.string.login_register_getting_user_info));
			SinaWeiboUtil.getInstance(activity).auth(
					new SinaWeiboAuthListener(this));
		} else {
			Toast.makeText(activity, activity
					.getString(R.string.data_network_error),
					Toast.LENGTH_SHORT).show();
		}
	}
}
