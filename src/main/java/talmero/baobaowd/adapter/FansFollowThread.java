/*
 * Worker thread for the fans list that sends either a follow or an unfollow request for the fan's
 * own user, chosen by the follow flag. It then posts the result step to its handler.
 */
package talmero.baobaowd.adapter;

import android.os.Handler;

import talmero.baobaowd.data.Follower;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.CreateFollower;
import talmero.baobaowd.serverinterface.DeleteFollower;

final class FansFollowThread extends Thread {
	/**
	 * Set once at construction; the result runnable reads it to choose the new status and the
	 * toast.
	 */
	boolean follow;
	ResultDTO result;
	Follower follower;
	private Handler handler;
	final FansAdapter adapter;

	public FansFollowThread(FansAdapter adapter,
			Follower _follower, boolean _follow) {
		super();
		// Bound to the constructing thread's looper, so the result step runs on the UI thread when
		// this is built from a click.
		handler = new Handler();
		this.adapter = adapter;
		this.follower = _follower;
		follow = _follow;
	}

	public final void run() {
		if (follow) {
			CreateFollower createFollower = new CreateFollower(
					adapter.mUser.getUid(), adapter.mUser.getToken(),
					follower.getUser().getUid());
			result = createFollower.postConnect();
		} else {
			DeleteFollower deleteFollower = new DeleteFollower(
					adapter.mUser.getUid(), adapter.mUser.getToken(),
					follower.getUser().getUid());
			result = deleteFollower.postConnect();
		}
		handler.post(new FansFollowResultRunnable(this));
	}

}
