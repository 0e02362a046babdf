/*
 * Handles taps on an adviser's follow control. When NetworkStatus reports a value above 0 it
 * starts a FollowUserThread; otherwise it shows a short no-network toast.
 */
package talmero.baobaowd.adapter;

import android.view.View;
import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.data.User;
import talmero.baobaowd.util.NetworkStatus;
import talmero.baobaowd.util.UserHelper;

final class AdviserFollowClickListener implements View.OnClickListener {

	private final User user;

	AdviserFollowClickListener(AdviserAdapter adviseradapter, User user)
	{
		adapter = adviseradapter;
		this.user = user;
	}
	
    public void onClick(View v) {
    	if (NetworkStatus.getNetWorkStatus(adapter.mContext) > 0) {
			// The flag is the inverse of whether UserHelper contains this uid, so each tap asks
			// the thread for the opposite of the current state.
			boolean bFollow = !UserHelper.containsKey(user.getUid());
			new FollowUserThread(adapter, user.getUid(), bFollow).start();
		} else {
			//没网
			Toast.makeText(adapter.mContext, adapter.mContext.getString(R.string.no_network), Toast.LENGTH_SHORT).show();
		}
    }

    final AdviserAdapter adapter;
}
