/*
 * Notice row click for system messages on NewestToastActivity; refreshByType runs before the
 * message centre opens, and both use type 4.
 */
package talmero.baobaowd.activity;

import android.view.View;

/**
 * Row for system messages. Marks that notice read and opens the message centre with type 4.
 */
final class SysMsgClickListener implements View.OnClickListener {
	final NewestToastActivity activity;

	SysMsgClickListener(NewestToastActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.refreshByType(4);
		activity.goMessageCenterActivity(4);
	}
}
