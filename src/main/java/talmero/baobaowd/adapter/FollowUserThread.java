/*
 * Sends a follow or unfollow request for one user off the UI thread, using the signed-in user's
 * uid and token from the adapter. It then hands the result to FollowResultRunnable through a
 * Handler.
 */
package talmero.baobaowd.adapter;

import android.os.Handler;

import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.CreateFollower;
import talmero.baobaowd.serverinterface.DeleteFollower;

final class FollowUserThread extends Thread {
	/**
	 * The Handler is created while this object is constructed, so it binds to the constructing
	 * thread's Looper, and the result runnable runs there.
	 */
	private Handler handler = new Handler(); // 定义一个Handler对象，用于Post操作
	ResultDTO result;
	long userId;
	boolean follow;
	final AdviserAdapter adapter;

	public FollowUserThread(AdviserAdapter adapter, long userId, boolean isChecked) {
		this.adapter = adapter;
		this.userId = userId;
		this.follow = isChecked;
	}

	@Override
	public final void run() {
		if (follow) {
			result = new CreateFollower(adapter.mUser.getUid(), adapter.mUser.getToken(), userId).postConnect();
		} else {
			result = new DeleteFollower(adapter.mUser.getUid(), adapter.mUser.getToken(), userId).postConnect();
		}
		handler.post(new FollowResultRunnable(this));
	}
}
