/*
 * Opens the personal center screen for the user bound to a letter-detail view when that view is
 * tapped. The user is fixed at construction.
 */
package talmero.baobaowd.adapter;

import android.view.View;

import talmero.baobaowd.data.User;
import talmero.baobaowd.util.UserHelper;

final class LetterUserClickListener implements View.OnClickListener
{
	LetterUserClickListener(LetterDetailAdapter letterdetailadapter, User user)
	{
		adapter = letterdetailadapter;
		this.user = user;
	}

	public void onClick(View view)
	{
		UserHelper.goPersonCenterActivity(adapter.mContext, user);
	}

	private final User user;
	final LetterDetailAdapter adapter;
}
