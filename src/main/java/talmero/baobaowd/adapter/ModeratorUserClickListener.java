/*
 * When its view is clicked, opens the personal center screen for the user bound to one moderator
 * row, starting it from the adapter's context.
 */
package talmero.baobaowd.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import talmero.baobaowd.data.User;
import talmero.baobaowd.util.UserHelper;

final class ModeratorUserClickListener implements OnClickListener {
	private final User user;
	final ModeratorAdapter adapter;

	ModeratorUserClickListener(ModeratorAdapter adapter, User user) {
		this.adapter = adapter;
		this.user = user;
	}

	@Override
	public final void onClick(View v) {
		UserHelper.goPersonCenterActivity(adapter.mContext, user);
	}
}
