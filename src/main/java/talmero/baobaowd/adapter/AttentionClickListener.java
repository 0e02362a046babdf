/*
 * Click handler for the follow button in the attentions list. When the network status is above 0,
 * it starts a background thread: the thread follows the row's user if the status is 0 and
 * unfollows otherwise. Without a connection it only shows a short toast.
 */
package talmero.baobaowd.adapter;

import android.view.View;
import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.data.Follower;
import talmero.baobaowd.util.NetworkStatus;

final class AttentionClickListener implements View.OnClickListener {
	private final Follower user;
	final AttentionsAdapter adapter;

	AttentionClickListener(AttentionsAdapter adapter, Follower _user) {
		this.adapter = adapter;
		user = _user;
	}

	public final void onClick(View v) {
		// Any network status above 0 is taken as connected.
		if (NetworkStatus.getNetWorkStatus(this.adapter.mContext) > 0) {
			boolean isFollow;
			if (this.user.getStatus() == 0) {
				isFollow = true;
			} else {
				isFollow = false;
			}
			if (isFollow) {
				CreateFollowerThread thread = new CreateFollowerThread(
						this.adapter, user);
				thread.start();
			} else {
				DeleteFollowerThread thread = new DeleteFollowerThread(
						this.adapter, user);
				thread.start();
			}
		} else {
			Toast.makeText(this.adapter.mContext,
					this.adapter.mContext.getString(R.string.network_unavaiable),
					Toast.LENGTH_SHORT).show();
		}
	}

}
