/*
 * Routes the exchange-for-coins button by the bound phone stored locally. The phone is read
 * through LightDBHelper on every click, so a binding made in between is seen at once.
 */
package talmero.baobaowd.activity;

import android.content.Intent;
import android.view.View;

import talmero.baobaowd.db.LightDBHelper;

/**
 * 兑换宝币：without a bound phone, BindPhoneActivity (BindMode 2) binds one first and then opens
 * ExchangeGoldActivity; with one, the exchange screen opens at once.
 */
final class RebateExchangeGoldClickListener implements View.OnClickListener {
	final RebateActivity activity;

	RebateExchangeGoldClickListener(RebateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// An empty stored phone means none is bound. BindMode 2 tells BindPhoneActivity which
		// screen follows the binding.
		if (LightDBHelper.getBindPhone(activity).equals("")) {
			Intent intent = new Intent(activity, BindPhoneActivity.class);
			intent.putExtra("BindMode", 2);
			activity.startActivity(intent);
		} else {
			activity.startActivity(new Intent(activity, ExchangeGoldActivity.class));
		}
	}
}
