/*
 * Background thread that submits a money exchange through ExchangeMoney with the user's uid and
 * token, mExchangeMoneyCount, the fixed value -1 and the trimmed text of mCodeEt. It then posts
 * the ResultDTO to mHandler as message what 2.
 */
package talmero.baobaowd.activity;

import android.os.Message;

import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.ExchangeMoney;

final class ExchangeMoneyThread extends Thread {
	ExchangeMoneyActivity activity;

	ExchangeMoneyThread(ExchangeMoneyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		ExchangeMoney exchange = new ExchangeMoney(activity.mUser.getUid(),
				activity.mUser.getToken(), activity.mExchangeMoneyCount, -1,
				activity.mCodeEt.getText().toString().trim());
		ResultDTO resultDto = exchange.getConnect();
		Message msg = new Message();
		msg.what = 2;
		msg.obj = resultDto;
		activity.mHandler.sendMessage(msg);
	}
}
