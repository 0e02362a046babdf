/*
 * Click listener that passes the confirm tap to ExchangeMoneyActivity.exchange, with the activity
 * itself as the argument.
 */
package talmero.baobaowd.activity;

import android.view.View;

final class ExchangeMoneyClickListener implements View.OnClickListener {
	ExchangeMoneyActivity activity;

	ExchangeMoneyClickListener(ExchangeMoneyActivity activity) {
		this.activity = activity;
	}
	

	@Override
	public void onClick(View v) {
		activity.exchange(activity);
	}
}
