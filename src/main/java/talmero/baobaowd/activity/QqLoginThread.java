/*
 * Background thread that posts the QQ login through QQLogin with its account, password and device
 * code strings, then hands the ResultDTO to the activity's handler.
 */
package talmero.baobaowd.activity;

import android.os.Message;

import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.QQLogin;

final class QqLoginThread extends Thread {
	final LoginRegisterActivity activity;
	
	QqLoginThread(final LoginRegisterActivity activity, final String account2,
			final String password2, final String deviceCode2) {
		super();
		this.activity=activity;
		this.account = account2;
		this.password = password2;
		this.deviceCode = deviceCode2;
	}

	public void run() {
		ResultDTO result = new QQLogin(activity, account, password, deviceCode)
				.postConnect();
		Message msg = new Message();
		msg.what = 10;
		msg.obj = result;
		// The result goes out as message 10, which LoginRegisterHandler processes together with
		// the other login results.
		activity.mHandler.sendMessage(msg);
	}

	private final String account;
	private final String password;
	private final String deviceCode;
}
