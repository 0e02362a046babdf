/*
 * Background thread that posts the account login through BBLogin and hands the ResultDTO to the
 * activity's handler as message 9.
 */
package talmero.baobaowd.activity;

import android.os.Message;

import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.BBLogin;

final class BbLoginThread extends Thread {
	final LoginRegisterActivity activity;

	BbLoginThread(final LoginRegisterActivity activity, final String account2,
			final String password2, final String deviceCode2) {
		super();
		this.activity=activity;
		this.account = account2;
		this.password = password2;
		this.deviceCode = deviceCode2;
	}

	public void run() {
		ResultDTO result = new BBLogin(activity, account, password, deviceCode)
				.postConnect();
		Message msg = new Message();
		msg.what = 9;
		msg.obj = result;
		// The network call above blocks, so run must execute off the UI thread. The result reaches
		// the activity on the handler's thread.
		activity.mHandler.sendMessage(msg);
	}

	private final String account;
	private final String password;
	private final String deviceCode;

}
