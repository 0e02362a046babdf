/*
 * Loads the current user's profile on a background thread and, only if that call returns code "0",
 * their follow counts. It then posts UserInfoUpdateRunnable, which reads both results from this
 * object's fields. The Handler is created when the thread object is constructed, so the post runs
 * on the constructing thread's Looper, which that thread must have.
 */
package talmero.baobaowd.fragment;

import android.os.Handler;

import talmero.baobaowd.data.FansAttentions;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.GetFollowCount;
import talmero.baobaowd.serverinterface.GetUserInfo;

final class UserInfoLoadThread extends Thread {
	ResultDTO userInfoResult;
	ResultDTO followCountResult;
	FansAttentions fansAttentions;
	final PersonCenterFragment fragment;
	private Handler handler = new Handler();
	
	public UserInfoLoadThread(final PersonCenterFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void run()  {
		userInfoResult = new GetUserInfo(fragment.mUser.getUid(), fragment.mUser.getToken(), fragment.mUser.getUid()).getConnect();
		if (userInfoResult != null && userInfoResult.getCode().equals("0")) {
			followCountResult = new GetFollowCount(fragment.mUser.getUid(), fragment.mUser.getToken(), fragment.mUser.getUid()).getConnect();
		}
		// Posted even when a call failed or was skipped, so the runnable decides whether anything
		// is applied.
		handler.post(new UserInfoUpdateRunnable(this));
	} 
}
