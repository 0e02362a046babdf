/*
 * Notice row click for thanks received on NewestToastActivity; refreshByType runs before the
 * message centre opens, and both use type 1.
 */
package talmero.baobaowd.activity;

import android.view.View;

/**
 * Row for thanks received. Marks that notice read and opens the message centre with type 1.
 */
final class ThankClickListener implements View.OnClickListener {
	final NewestToastActivity activity;

	ThankClickListener(NewestToastActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.refreshByType(1);
		activity.goMessageCenterActivity(1);
	}
}
