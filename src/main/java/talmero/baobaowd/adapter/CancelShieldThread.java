/*
 * Sends the request to unblock one user, using the adapter's logged-in uid and token, on a
 * background thread. It then posts CancelShieldResultRunnable with itself, so the reply is handled
 * on the thread that created this object.
 */
package talmero.baobaowd.adapter;

import android.os.Handler;

import talmero.baobaowd.data.User;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.CancelShieldUser;

final class CancelShieldThread extends Thread // 取消屏蔽用户
{
	private Handler handler = new Handler();
	ResultDTO result;
	User user;
	final ShieldUserAdapter adapter;
	public CancelShieldThread( ShieldUserAdapter adapter,User user) {
		super();
		this.adapter=adapter;
		this.user = user;
	}

	@Override
	public final void run() {
		CancelShieldUser network = new CancelShieldUser(adapter.mUser.getUid(), adapter.mUser.getToken(),
				user.getUid());
		result = network.postConnect();
		handler.post(new CancelShieldResultRunnable(this));
	}
}
