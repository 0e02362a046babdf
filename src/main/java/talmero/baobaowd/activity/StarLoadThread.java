/*
 * Loads the star user list. The constructor shows a loading dialog. run refreshes the followed
 * users from the network, requests the stars, then posts StarLoadResultRunnable, which fills the
 * list and closes the dialog.
 */
package talmero.baobaowd.activity;

import android.os.Handler;

import talmero.baobaowd.R;
import talmero.baobaowd.data.User;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.GetStars;
import talmero.baobaowd.util.AttentionUserHelper;
import talmero.baobaowd.util.DialogHelper;
import talmero.baobaowd.util.UserHelper;

import java.util.List;

final class StarLoadThread extends Thread {
	/**
	 * Bound to the constructing thread's Looper. Since the constructor also shows a dialog,
	 * construct this thread on the UI thread.
	 */
	private Handler handler = new Handler();
	ResultDTO result;
	List<User> users;
	final StarActivity activity;


	public StarLoadThread(StarActivity activity){
		super();
		this.activity = activity;
		activity.mProgressDialog = DialogHelper.showProgressDialog(activity, activity.getString(R.string.loading));
	}

	@Override
	public void run() {
		List<talmero.baobaowd.data.AttentionUser> attentionUsers = AttentionUserHelper.getAttentionUserListByNet(activity, activity.mUser);
		// The attention map is rebuilt only when the network fetch returned a list.
		if(attentionUsers != null){
			UserHelper.initAttentionUserHashMap(activity);
		}
		// Stars are requested whether or not the attention fetch succeeded.
		result = new GetStars(activity.mUser.getUid(), activity.mUser.getToken()).getConnect();
		handler.post(new StarLoadResultRunnable(StarLoadThread.this));	
	}
	
}
