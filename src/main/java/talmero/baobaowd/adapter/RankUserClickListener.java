/*
 * Opens the personal center of the ranked user whose row was tapped.
 */
package talmero.baobaowd.adapter;

import android.view.View;

import talmero.baobaowd.data.User;
import talmero.baobaowd.util.UserHelper;

final class RankUserClickListener implements View.OnClickListener {

	private final User user;
	final RankAdapter adapter;

	RankUserClickListener(RankAdapter adapter, User user) {

		this.adapter = adapter;
		this.user = user;
	}

	public final void onClick(View v) {

		UserHelper.goPersonCenterActivity(adapter.mContext, user);
	}
}
