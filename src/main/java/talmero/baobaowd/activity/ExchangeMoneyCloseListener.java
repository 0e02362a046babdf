/*
 * Click listener that closes ExchangeMoneyActivity by calling finish, and does no other cleanup.
 */
package talmero.baobaowd.activity;

import android.view.View;

final class ExchangeMoneyCloseListener implements View.OnClickListener {
	ExchangeMoneyActivity activity;

	ExchangeMoneyCloseListener(ExchangeMoneyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
