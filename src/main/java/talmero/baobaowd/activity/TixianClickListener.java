/*
 * Withdraw button on the personal centre page; each tap starts RebateActivity with no extras from
 * PersonCenterActivity.
 */
package talmero.baobaowd.activity;

import android.content.Intent;
import android.view.View;

/**
 * 提现：opens the rebate screen, from which rebates are exchanged for coins or cash.
 */
final class TixianClickListener implements View.OnClickListener {
	final PersonCenterActivity activity;

	TixianClickListener(PersonCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, RebateActivity.class);
		activity.startActivity(intent);
	}
}
