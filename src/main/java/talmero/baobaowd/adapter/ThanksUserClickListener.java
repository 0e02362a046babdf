/*
 * Opens the personal center of the thanked user when the user's view is tapped, through UserHelper
 * and the adapter's context.
 */
package talmero.baobaowd.adapter;

import android.view.View;

import talmero.baobaowd.data.User;
import talmero.baobaowd.util.UserHelper;

final class ThanksUserClickListener implements View.OnClickListener // 陌生人个人中心
{
	private final User user;
	final ThanksAdapter adapter;
	ThanksUserClickListener(ThanksAdapter adapter,User user)
	{
		this.adapter=adapter;
		this.user = user;
	}
	@Override
	public final void onClick(View view) //点击用户名进入个人界面
	{
		UserHelper.goPersonCenterActivity(adapter.mContext, user);
	}
}
