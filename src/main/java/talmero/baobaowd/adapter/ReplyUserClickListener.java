/*
 * Opens the personal center of the user bound to this reply row.
 */
package talmero.baobaowd.adapter;

import android.view.View;

import talmero.baobaowd.data.User;
import talmero.baobaowd.util.UserHelper;

final class ReplyUserClickListener implements View.OnClickListener {

	private final User user;
	final ReceiveTopicReplyAdapter adapter;

	ReplyUserClickListener(ReceiveTopicReplyAdapter adapter, User user) {

		this.adapter = adapter;
		this.user = user;
	}

	public final void onClick(View v) {

		UserHelper.goPersonCenterActivity(adapter.mContext, user);
	}
}
