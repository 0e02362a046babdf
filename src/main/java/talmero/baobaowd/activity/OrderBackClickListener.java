/*
 * Click handler that finishes OrderRecordActivity.
 */
package talmero.baobaowd.activity;

import android.view.View;

/**
 * The back button closes the order record screen.
 */
final class OrderBackClickListener implements View.OnClickListener {
	final OrderRecordActivity activity;

	OrderBackClickListener(OrderRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
