package talmero.baobaowd.activity;

import android.view.View;

/**
 * Back button of PortalsActivity.
 */
final class kj implements View.OnClickListener {
	final PortalsActivity activity;

	kj(PortalsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
