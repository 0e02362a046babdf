/*
 * Notice row click for replies to my topics; refreshByType runs before the message centre opens,
 * and both use type 6.
 */
package talmero.baobaowd.activity;

import android.view.View;

/**
 * Row for replies to my topics. Marks that notice read and opens the message centre with type 6.
 */
final class TopicReplyClickListener implements View.OnClickListener {
	final NewestToastActivity activity;

	TopicReplyClickListener(NewestToastActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.refreshByType(6);
		activity.goMessageCenterActivity(6);
	}
}
