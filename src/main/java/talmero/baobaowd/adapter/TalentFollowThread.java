/*
 * Sends a create-follower request when follow is true, or a delete-follower request when it is
 * false, for the target uid, with the adapter's logged-in uid and token, on a background thread.
 * It then posts TalentFollowResultRunnable. The handler is built during construction, so that
 * runnable runs on the constructing thread's looper.
 */
package talmero.baobaowd.adapter;

import android.os.Handler;

import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.CreateFollower;
import talmero.baobaowd.serverinterface.DeleteFollower;

final class TalentFollowThread extends Thread //关注
{
	private Handler handler = new Handler();
	ResultDTO result;
	long uid;
	boolean follow;
	final TalentAdapter adapter;
	public TalentFollowThread(TalentAdapter adapter,long uid, boolean follow) {
		super();
		this.adapter=adapter;
		this.uid = uid;
		this.follow = follow;
	}
	@Override
	public final void run()
	{
			if (follow) {
				CreateFollower network = new CreateFollower(adapter.mUser.getUid(), adapter.mUser.getToken(),
						uid);
				result = network.postConnect();
			} else {
				DeleteFollower network = new DeleteFollower(adapter.mUser.getUid(),adapter.mUser.getToken(),
						uid);
				result = network.postConnect();
			}
			handler.post(new TalentFollowResultRunnable(this));
	}
}
