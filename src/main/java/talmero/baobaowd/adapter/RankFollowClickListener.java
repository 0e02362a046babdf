/*
 * Toggles following for a ranked user. When online it starts a FollowThread, and otherwise it
 * shows a no-network toast.
 */
package talmero.baobaowd.adapter;

import android.view.View;
import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.data.User;
import talmero.baobaowd.util.NetworkStatus;
import talmero.baobaowd.util.UserHelper;

final class RankFollowClickListener implements View.OnClickListener {

	private final User user;
	final RankAdapter adapter;

	RankFollowClickListener(RankAdapter adapter, User user) {

		this.adapter = adapter;
		this.user = user;
	}

	public final void onClick(View v) {

		if (NetworkStatus.getNetWorkStatus(adapter.mContext) > 0) {

			// A user missing from UserHelper's map is followed and one present is unfollowed;
			// FollowCallback updates that map on success.
			boolean follow = !UserHelper.containsKey(user.getUid());
			new FollowThread(adapter, user.getUid(), follow).start();
		} else {

			Toast.makeText(adapter.mContext,
					adapter.mContext.getString(R.string.network_no),
					Toast.LENGTH_SHORT).show();
		}
	}
}
