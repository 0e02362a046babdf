/*
 * Back-button handler that only finishes RebateActivity; no list state or position is kept.
 */
package talmero.baobaowd.activity;

import android.view.View;

/**
 * The back button closes the rebate screen.
 */
final class RebateBackClickListener implements View.OnClickListener {
	final RebateActivity activity;

	RebateBackClickListener(RebateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
