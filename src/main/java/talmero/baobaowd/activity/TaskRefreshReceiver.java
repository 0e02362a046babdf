/*
 * Updates TaskActivity when a refresh broadcast arrives. refreshType 24 re-runs refreshStatus,
 * while 23 and 25 both re-read the user and show its coins. Any other value, including a missing
 * extra read as 0, does nothing.
 */
package talmero.baobaowd.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import talmero.baobaowd.util.UserHelper;

public class TaskRefreshReceiver extends BroadcastReceiver {
   final TaskActivity activity;
	public TaskRefreshReceiver(TaskActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		byte refreshType = intent.getByteExtra("refreshType",
				(byte) 0);
		if(refreshType==24){
			//任务更新
			activity.refreshStatus();
		}else if(refreshType == 23){
			//更新用户
			activity.mUser = UserHelper.getUser();
			activity.mGoldTv.setText(String.valueOf(activity.mUser.getCoins()));
		}else if(refreshType == 25){
			//更新用户金币
			activity.mUser = UserHelper.getUser();
			activity.mGoldTv.setText(String.valueOf(activity.mUser.getCoins()));
		}
	}
}
