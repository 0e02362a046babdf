/*
 * Picks the next screen of the cash-out flow from two locally stored bindings, checked phone first
 * and payment account second. Both are read again on every click. Because the phone check comes
 * first, a stored payment account alone never skips phone binding.
 */
package talmero.baobaowd.activity;

import android.content.Intent;
import android.view.View;

import talmero.baobaowd.db.LightDBHelper;

/**
 * 转为现金：without a bound phone, BindPhoneActivity (BindMode 1) binds one and goes on to the
 * Alipay binding; with one, BindAlipayActivity opens directly, unless Alipay is bound too, which
 * opens ExchangeMoneyActivity, where all three end.
 */
final class RebateExchangeMoneyClickListener implements View.OnClickListener {
	final RebateActivity activity;

	RebateExchangeMoneyClickListener(RebateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (LightDBHelper.getBindPhone(activity).equals("")) {
			Intent intent = new Intent(activity, BindPhoneActivity.class);
			intent.putExtra("BindMode", 1);
			activity.startActivity(intent);
		} else if (!LightDBHelper.getBindPay(activity).equals("")) {
			activity.startActivity(new Intent(activity, ExchangeMoneyActivity.class));
		} else {
			activity.startActivity(new Intent(activity, BindAlipayActivity.class));
		}
	}
}
