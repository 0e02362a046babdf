/*
 * Shows the awarded gold and broadcasts app and gold refreshes once AppAwardThread's reply
 * arrives.
 */
package talmero.baobaowd.receiver;

import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.util.BroadCastHelper;

final class AwardToastRunnable implements Runnable
{
	final AppAwardThread task;

	AwardToastRunnable(AppAwardThread paramAppAwardThread)
	{
		task = paramAppAwardThread;
	}

	public final void run()
	{
		// A null result, or a code other than "0", ends here with no toast and no broadcast.
		if (task.result == null)
			return;
		if (!task.result.getCode().equals("0"))
			return;
		// The result text is the gold amount, so "20" gives i = 20.
		int i = Integer.parseInt(task.result.getResult().toString());
		String str = String.format(task.receiver.mContext.getString(R.string.awardgold), new Object[] { Integer.valueOf(i) });
		Toast.makeText(task.receiver.mContext, str, Toast.LENGTH_SHORT).show();
		// 广播通知所有需要刷新应用状态的地方
		BroadCastHelper.sendRefreshAppBroadcast(task.receiver.mContext,task.appId,(byte) 1);
		//广播通知金币改变
		BroadCastHelper.sendRefreshUserGoldBroadcast(task.receiver.mContext, i);
	}
}
