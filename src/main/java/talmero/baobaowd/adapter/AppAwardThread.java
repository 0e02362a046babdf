/*
 * Posts an award claim for one app to the server with the current user's uid and token, off the UI
 * thread. It stores the reply in result, then hands itself to AppAwardResultRunnable through the
 * handler.
 */
package talmero.baobaowd.adapter;

import android.os.Handler;

import talmero.baobaowd.data.User;
import talmero.baobaowd.data.UserApp;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.AppAward;
import talmero.baobaowd.util.UserHelper;

final class AppAwardThread extends Thread {
	/**
	 * Created while the thread object is constructed, so it binds to the constructing thread's
	 * looper and the result runnable runs there, not on this worker thread.
	 */
	private Handler handler = new Handler();
	UserApp app;
	ResultDTO result;
	final AppAdapter adapter;
	public AppAwardThread(AppAdapter adapter,UserApp app){
		super();
		this.adapter=adapter;
		this.app = app;
	}
	@Override
	public final void run() {

			User user = UserHelper.getUser();
			AppAward network = new AppAward(adapter.mContext, user.getUid(),
					user.getToken(),
					app.getAppId());
			result = network.postConnect();
			handler.post(new AppAwardResultRunnable(this));

	}
}
