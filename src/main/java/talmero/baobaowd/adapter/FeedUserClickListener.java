/*
 * Click handler that opens the person center screen for the user bound to one row of the feed
 * list.
 */
package talmero.baobaowd.adapter;

import android.view.View;

import talmero.baobaowd.data.User;
import talmero.baobaowd.util.UserHelper;

final class FeedUserClickListener implements View.OnClickListener {
	private final User user;
	final FeedAdapter adapter;

	FeedUserClickListener(FeedAdapter adapter,
			User _user) {
		this.adapter = adapter;
		this.user = _user;
	}

	public final void onClick(View v) {
		UserHelper.goPersonCenterActivity(this.adapter.mContext, user);
	}

}
