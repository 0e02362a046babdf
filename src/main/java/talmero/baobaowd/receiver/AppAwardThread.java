/*
 * Background thread that requests the activation award for appId with the current user's uid and
 * token, then posts the reply for display.
 */
package talmero.baobaowd.receiver;

import android.os.Handler;

import talmero.baobaowd.data.User;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.AppAward;
import talmero.baobaowd.util.UserHelper;

final class AppAwardThread extends Thread
	{
		/**
		 * 将Result设为全局变量，执行结果回调时使用
		 */
		ResultDTO result;
		/**
		 * Handler() binds to the Looper of the thread that constructs this object, so construct it
		 * where a Looper exists; AwardToastRunnable then runs on that thread.
		 */
		private Handler handler = new Handler();
		String appId;
		final MyInstalledReceiver receiver;
		
		public AppAwardThread(MyInstalledReceiver myInstalledReceiver,String appId)
		{
			super();
			this.receiver = myInstalledReceiver;
			this.appId = appId;
		}

		public final void run()
		{
			User localUser = UserHelper.getUser();
			result = new AppAward(receiver.mContext, localUser.getUid(), localUser.getToken(),appId).postConnect();
			handler.post(new AwardToastRunnable(this));
		}
	}
