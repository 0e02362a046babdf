/*
 * Click listener that closes ExchangeGoldActivity by calling finish, and does no other cleanup.
 */
package talmero.baobaowd.activity;

import android.view.View;

final class ExchangeGoldCloseListener implements View.OnClickListener {
	ExchangeGoldActivity activity;

	ExchangeGoldCloseListener(ExchangeGoldActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
