/*
 * Works like the star list's follow toggle, except that guests are sent to UserHelper's guest
 * handling and no request is made. For other users with a connection, a uid absent from the
 * followed keys starts a follow through TalentFollowThread; a uid present starts an unfollow.
 * Without a connection a toast reports the network error.
 */
package talmero.baobaowd.adapter;

import android.view.View;
import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.data.User;
import talmero.baobaowd.util.NetworkStatus;
import talmero.baobaowd.util.UserHelper;

final class TalentFollowClickListener implements View.OnClickListener {
	private final User user;
	final TalentAdapter adapter;
	TalentFollowClickListener(TalentAdapter adapter,User user) {
		this.adapter=adapter;
		this.user = user;
	}

	@Override
	public final void onClick(View view) {
		// The guest check comes first, so a guest never reaches the network check or any request.
		if (UserHelper.isGusetUser(adapter.mContext)) {
			UserHelper.gusestUserGo(adapter.mContext);
		} else if (NetworkStatus.getNetWorkStatus(adapter.mContext) > 0) {
			boolean bool = !UserHelper.containsKey(user.getUid());
			new TalentFollowThread(adapter,user.getUid(), bool).start();
		} else {
			Toast.makeText(adapter.mContext, adapter.mContext.getString(R.string.network_err),
					Toast.LENGTH_SHORT).show();
		}
	}
}
