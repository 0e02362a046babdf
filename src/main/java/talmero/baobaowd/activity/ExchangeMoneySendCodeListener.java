/*
 * Click listener that passes a tap on the code button to
 * ExchangeMoneyActivity.exchangeMoneySendCode, with the activity itself as the argument.
 */
package talmero.baobaowd.activity;

import android.view.View;

final class ExchangeMoneySendCodeListener implements View.OnClickListener {
	ExchangeMoneyActivity activity;

	ExchangeMoneySendCodeListener(ExchangeMoneyActivity activity) {
		this.activity = activity;
	}
	

	@Override
	public void onClick(View v) {
		activity.exchangeMoneySendCode(activity);
	}
}
