/*
 * Runs on the handler's thread once AppAwardThread has its reply, and turns the server's award
 * result into a toast. On success it also marks the app finished, redraws the list and broadcasts
 * the new gold value. It reads the thread's result, app and adapter fields directly.
 */
package talmero.baobaowd.adapter;

import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.util.BroadCastHelper;

final class AppAwardResultRunnable implements Runnable
{
	final AppAwardThread thread;
	AppAwardResultRunnable(AppAwardThread thread)
	{
		this.thread=thread;
	}
	@Override
	public  final void run()
	{
		// Code "0" is the success branch; getResult() must then print as an integer, e.g. "50"
		// formats into the award_success text, or parseInt throws.
		if (thread.result != null && thread.result.getCode().equals("0")) {
			String msg = String.format(
					thread.adapter.mContext.getString(R.string.award_success),
					Integer.parseInt(thread.result.getResult().toString()));
			Toast.makeText(thread.adapter.mContext, msg, Toast.LENGTH_SHORT)
					.show();
			// Set before notifyDataSetChanged so the redrawn row sees the finished state.
			thread.app.setIsFinished((byte) 1);
			thread.adapter.notifyDataSetChanged();
			BroadCastHelper.sendRefreshUserGoldBroadcast(thread.adapter.mContext,
					thread.app.getCoin());
		} else if (thread.result != null && thread.result.getCode().equals("-1030")) {
			Toast.makeText(thread.adapter.mContext, thread.adapter.mContext.getString(R.string.task_already),
					Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(thread.adapter.mContext, thread.adapter.mContext.getString(R.string.award_failure),
					Toast.LENGTH_SHORT).show();
		}
	}
}
