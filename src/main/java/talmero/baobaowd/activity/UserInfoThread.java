/*
 * Fetches a user's info by id in the background, using the activity's current user's uid and
 * token. It then posts UserInfoUpdater with the raw result to the handler of the thread that built
 * it.
 */
package talmero.baobaowd.activity;

import android.os.Handler;

import talmero.baobaowd.data.User;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.GetUserInfo;

final class UserInfoThread extends Thread {
	
	User user;
	final TaskActivity activity;
	private long userId;
	private Handler handler = new Handler();
	ResultDTO result;

	public UserInfoThread(TaskActivity taskActivity, long uid) {
		this.activity = taskActivity;
		userId = uid;
	}

	public final void run() {
		GetUserInfo GetUserInfo = new GetUserInfo(activity.mUser.getUid(), activity.mUser.getToken(), userId);
		result = GetUserInfo.getConnect();
		handler.post(new UserInfoUpdater(this));
	}
}
