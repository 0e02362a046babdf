/*
 * Background thread that sends a SendMail request for the given address and delivers the
 * ResultDTO, possibly null, to the activity's handler as message 5.
 */
package talmero.baobaowd.activity;

import android.os.Message;

import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.SendMail;

final class SendMailThread extends Thread {
	final LoginRegisterActivity activity;

	SendMailThread(final LoginRegisterActivity activity, final String email2) {
		super();
		this.activity=activity;
		email = email2;
	}

	public void run() {
		ResultDTO mResultDTO = new SendMail(email).postConnect();
		Message msg = new Message();
		msg.what = 5;
		msg.obj = mResultDTO;
		activity.mHandler.sendMessage(msg);
	}

	private final String email;
}
