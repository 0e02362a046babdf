/*
 * Sends a follow or unfollow request for one user in the background, using the signed-in user's
 * uid and token. It then hands itself to FollowCallback so the result is handled on the thread
 * that created it.
 */
package talmero.baobaowd.adapter;

import android.os.Handler;

import talmero.baobaowd.data.User;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.CreateFollower;
import talmero.baobaowd.serverinterface.DeleteFollower;
import talmero.baobaowd.util.UserHelper;

final class FollowThread extends Thread {

	final RankAdapter adapter;

	/**
	 * Built in the field initializer, so it binds to the Looper of the thread that constructs this
	 * object, not to the background thread.
	 */
	private Handler handler = new Handler();

	long userId;
	boolean follow;
	ResultDTO result;

	public FollowThread(RankAdapter adapter, long userId, boolean follow) {

		super();
		this.adapter = adapter;
		this.userId = userId;
		this.follow = follow;
	}

	@Override
	public final void run() {

		User user = UserHelper.getUser();
		if (follow) {

			result = new CreateFollower(user.getUid(), user.getToken(), userId)
					.postConnect();
		} else {

			result = new DeleteFollower(user.getUid(), user.getToken(), userId)
					.postConnect();
		}

		handler.post(new FollowCallback(this));
	}
}
