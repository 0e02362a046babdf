/*
 * Background thread that asks for a verification code through ExchangeSendCode, using the user's
 * uid and token. It then hands the ResultDTO to mHandler as message what 1.
 */
package talmero.baobaowd.activity;

import android.os.Message;

import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.ExchangeSendCode;

final class ExchangeMoneySendCodeThread extends Thread {
	ExchangeMoneyActivity activity;

	ExchangeMoneySendCodeThread(ExchangeMoneyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		ExchangeSendCode ex = new ExchangeSendCode(activity.mUser.getUid(),
				activity.mUser.getToken());
		ResultDTO res = ex.postConnect();
		Message msg = new Message();
		msg.what = 1;
		msg.obj = res;
		activity.mHandler.sendMessage(msg);
	}
}
