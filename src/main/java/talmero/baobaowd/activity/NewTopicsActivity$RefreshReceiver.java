package talmero.baobaowd.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import talmero.baobaowd.data.Topic;

/**
 * BroadcastReceiver用于刷新帖子
 */
public class NewTopicsActivity$RefreshReceiver extends BroadcastReceiver {
	final NewTopicsActivity activity;
	
	public NewTopicsActivity$RefreshReceiver(NewTopicsActivity activity){
		this.activity = activity;
	}

	@Override
	public void onReceive(Context arg0, Intent intent) {
		byte refreshType = intent.getByteExtra("refreshType", (byte) 0);
		if(refreshType == 14) {
			Topic topic = intent.getParcelableExtra("topic");
			activity.mTopicsFragment.sendNewTopic(topic);

		}else if (refreshType == 16) {		
			Topic topic = intent.getParcelableExtra("topic");
			activity.mTopicsFragment.topicFav(topic);

		}else if (refreshType == 8) {
			activity.refreshAllNew();

		}else if (refreshType == 30) {
			long maxId = intent.getLongExtra("maxSeqId", 0);
			activity.mTopicsFragment.refreshNewDotIv(maxId);

		}
	}
}
