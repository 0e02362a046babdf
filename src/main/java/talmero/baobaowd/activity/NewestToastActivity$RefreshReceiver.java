package talmero.baobaowd.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * BroadcastReceiver用于刷新消息中心
 */
public class NewestToastActivity$RefreshReceiver extends BroadcastReceiver {
	final NewestToastActivity activity;
	
	public NewestToastActivity$RefreshReceiver(NewestToastActivity activity){
		this.activity = activity;
	}

	@Override
	public void onReceive(Context arg0, Intent intent) {
		byte refreshType = intent.getByteExtra("refreshType", (byte) 0);
 
		if (refreshType == 8) {
			activity.refreshAllNew();

		}
	}
}
