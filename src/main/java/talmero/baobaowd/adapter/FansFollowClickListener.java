/*
 * Click handler for the follow button in the fans list. When online, it starts a thread that
 * follows the fan unless the status is already 2, in which case it unfollows. When offline it only
 * shows a toast.
 */
package talmero.baobaowd.adapter;

import android.view.View;
import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.data.Follower;
import talmero.baobaowd.util.NetworkStatus;

final class FansFollowClickListener implements View.OnClickListener {
	final FansAdapter adapter;
	private final Follower follower;

	FansFollowClickListener(FansAdapter adapter,
			Follower _user) {
		this.adapter = adapter;
		follower = _user;
	}

	public final void onClick(View v) {
		if (NetworkStatus.getNetWorkStatus(adapter.mContext) > 0) {
			boolean follow;
			// Any status other than 2, such as 0 or 1, leads to a follow request.
			if (this.follower.getStatus() != 2) {
				follow = true;
			} else {
				follow = false;
			}
			FansFollowThread thread = new FansFollowThread(this.adapter,
					this.follower, follow);
			thread.start();
		} else {
			Toast.makeText(this.adapter.mContext,
					this.adapter.mContext.getString(R.string.network_unavaiable),
					Toast.LENGTH_SHORT).show();
		}
	}

}
