/*
 * Click listener that passes a tap on the code button to
 * ExchangeGoldActivity.exchangeMoneySendCode, with the activity itself as the argument.
 */
package talmero.baobaowd.activity;

import android.view.View;

final class ExchangeGoldSendCodeListener implements View.OnClickListener {
	ExchangeGoldActivity activity;

	ExchangeGoldSendCodeListener(ExchangeGoldActivity activity) {
		this.activity = activity;
	}
	

	@Override
	public void onClick(View v) {
		activity.exchangeMoneySendCode(activity);
	}
}
