/*
 * Background thread that posts the Weibo login through SinaWeiboLogin with its account and
 * password strings, then sends the ResultDTO to the activity's handler as message 11.
 */
package talmero.baobaowd.activity;

import android.os.Message;

import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.SinaWeiboLogin;

final class SinaWeiboLoginThread extends Thread {
	final LoginRegisterActivity activity;

	SinaWeiboLoginThread(final LoginRegisterActivity activity, final String account2,
			final String password2) {
		super();
		this.activity=activity;
		this.account = account2;
		this.password = password2;
	}

	public void run() {
		// Unlike the QQ and account login threads, this one passes no device code.
		ResultDTO result = new SinaWeiboLogin(activity, account, password)
				.postConnect();
		Message msg = new Message();
		msg.what = 11;
		msg.obj = result;
		activity.mHandler.sendMessage(msg);
	}

	private final String account;
	private final String password;
}
