/*
 * Opens the personal center of the row's user when the row is tapped, through UserHelper with the
 * adapter's context.
 */
package talmero.baobaowd.adapter;

import android.view.View;

import talmero.baobaowd.data.User;
import talmero.baobaowd.util.UserHelper;

final class TalentUserClickListener implements View.OnClickListener
{
	private final User user;
	final TalentAdapter adapter;
	TalentUserClickListener(TalentAdapter adapter,User user)
	{
		this.adapter=adapter;
		this.user = user;
	}
	@Override
	public final void onClick(View view) //点击进入个人中心
	{
		UserHelper.goPersonCenterActivity(adapter.mContext, user);
	}
}
