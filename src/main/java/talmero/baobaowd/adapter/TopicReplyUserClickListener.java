/*
 * Opens the personal center of the replying user when their avatar is tapped, through UserHelper
 * with the adapter's context.
 */
package talmero.baobaowd.adapter;

import android.view.View;

import talmero.baobaowd.data.User;
import talmero.baobaowd.util.UserHelper;

final class TopicReplyUserClickListener implements View.OnClickListener
{
	private final User user;
	final TopicReplyAdapter adapter;
	TopicReplyUserClickListener(TopicReplyAdapter adapter,User user) // 点击头像进入个人中心
	{
		this.adapter=adapter;
		this.user = user;
	}
	@Override
	public final void onClick(View v) {
		UserHelper.goPersonCenterActivity(adapter.mContext, user);
	}
}
