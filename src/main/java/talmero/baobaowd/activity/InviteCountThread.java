/*
 * Fetches the invite count for the activity's user in the background. It then posts
 * InviteCountUpdater, which reads the raw result, to the handler created along with this thread.
 */
package talmero.baobaowd.activity;

import android.os.Handler;

import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.GetInviteCount;

final class InviteCountThread extends Thread {
	final TaskActivity activity;
	ResultDTO result;
	private Handler handler = new Handler();

	public InviteCountThread(TaskActivity taskActivity) {
		this.activity = taskActivity;
	}

	public final void run() {
		GetInviteCount task = new GetInviteCount(activity.mUser.getUid(), activity.mUser.getToken());
		this.result = task.getConnect();
		handler.post(new InviteCountUpdater(this));
	}

}
