/*
 * Worker thread that sends a follow request for the row's target user, using the adapter user's
 * uid and token, then posts the result step back.
 */
package talmero.baobaowd.adapter;

import android.os.Handler;

import talmero.baobaowd.data.Follower;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.CreateFollower;

final class CreateFollowerThread extends Thread {
	ResultDTO result;
	Follower follower;
	private Handler handler;
	final AttentionsAdapter adapter;

	public CreateFollowerThread(AttentionsAdapter adapter,
			Follower _follower) {
		super();
		// The handler binds to the looper of the thread that builds this object, the UI thread
		// when built from a click, so the result step runs there.
		handler = new Handler();
		this.adapter = adapter;
		this.follower = _follower;
	}

	public final void run() {
		CreateFollower createFollower = new CreateFollower(
				adapter.mUser.getUid(), adapter.mUser.getToken(), follower
						.getToUser().getUid());
		// The result is stored before the post, so the posted runnable reads the finished value.
		result = createFollower.postConnect();
		handler.post(new CreateFollowerResultRunnable(this));
	}

}
