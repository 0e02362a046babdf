/*
 * Row click on the newest-notices screen. Both calls must use the same type so the cleared notice
 * matches the message list opened.
 */
package talmero.baobaowd.activity;

import android.view.View;

/**
 * Row for replies to my answers. Marks that notice read and opens the message centre with type 2.
 */
final class ReplyClickListener implements View.OnClickListener {
	final NewestToastActivity activity;

	ReplyClickListener(NewestToastActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.refreshByType(2);
		activity.goMessageCenterActivity(2);
	}
}
