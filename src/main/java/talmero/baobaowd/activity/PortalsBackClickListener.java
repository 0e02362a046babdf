/*
 * Click handler that finishes PortalsActivity.
 */
package talmero.baobaowd.activity;

import android.view.View;

/**
 * Back button of PortalsActivity.
 */
final class PortalsBackClickListener implements View.OnClickListener {
	final PortalsActivity activity;

	PortalsBackClickListener(PortalsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
