/*
 * Click handler that opens the person center screen for the user bound to one row of the best-user
 * list, using the adapter's context.
 */
package talmero.baobaowd.adapter;

import android.view.View;

import talmero.baobaowd.data.User;
import talmero.baobaowd.util.UserHelper;

final class BestUserClickListener implements View.OnClickListener {
	private final User user;
	final BestAdapter adapter;

	BestUserClickListener(BestAdapter adapter,
			User _user) {
		this.adapter = adapter;
		user = _user;
	}

	public final void onClick(View v) {
		UserHelper.goPersonCenterActivity(this.adapter.mContext, user);
	}

}
