/*
 * Toggles following of a row's user through StarFollowThread. A uid absent from UserHelper's
 * followed keys starts a follow; a uid present starts an unfollow. With no connection it shows an
 * error toast instead.
 */
package talmero.baobaowd.adapter;

import android.view.View;
import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.data.User;
import talmero.baobaowd.util.NetworkStatus;
import talmero.baobaowd.util.UserHelper;

final class StarFollowClickListener implements View.OnClickListener {
	private final User user;
	final StarAdapter adapter;
	StarFollowClickListener(StarAdapter adapter,User user) {
		this.adapter=adapter;
		this.user = user;
	}

	@Override
	public final void onClick(View view) {
		if (NetworkStatus.getNetWorkStatus(adapter.mContext) > 0) {
			// The key set changes only after the server confirms, so the direction is decided from
			// the last confirmed state.
			boolean bool = !UserHelper.containsKey(user.getUid());
			new StarFollowThread(adapter,user.getUid(), bool).start();
		} else {
			Toast.makeText(adapter.mContext, adapter.mContext.getString(R.string.network_err),
					Toast.LENGTH_SHORT).show();
		}
	}
}
