/*
 * Click listener that passes the confirm tap to ExchangeGoldActivity.exchange, with the activity
 * itself as the argument.
 */
package talmero.baobaowd.activity;

import android.view.View;

final class ExchangeGoldClickListener implements View.OnClickListener {
	ExchangeGoldActivity activity;

	ExchangeGoldClickListener(ExchangeGoldActivity activity) {
		this.activity = activity;
	}
	

	@Override
	public void onClick(View v) {
		activity.exchange(activity);
	}
}
