package talmero.baobaowd.activity;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

import talmero.baobaowd.util.NetworkStatus;

/**
 * A full QQ login starts only when mTencent.isSessionValid() is false; otherwise it goes
 * straight to fetching user info.
 */
final class QqLoginClickListener implements View.OnClickListener{
	final LoginRegisterActivity activity;
	
	
	QqLoginClickListener(final LoginRegisterActivity activity) {
		super();
		this.activity=activity;
	}

	public void onClick(View arg0) {
		int netWorkStatus = NetworkStatus.getNetWorkStatus(activity);
		// With no network this does nothing, and no toast is shown.
		if (netWorkStatus > 0) {
			//友盟统计
			MobclickAgent.onEvent(activity, "registerClick", "QQ");
			if (!LoginRegisterActivity.mTencent.isSessionValid()) {
				QqLoginListener listener = new QqLoginListener(this);
				LoginRegisterActivity.mTencent.login(activity, "get_user_info,get_simple_userinfo,add_share", listener);
			} else {
				activity.onClickUserInfo();
			}
		}
	}

}
