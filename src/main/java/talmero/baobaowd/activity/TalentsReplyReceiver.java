/*
 * Reacts to broadcasts for TalentsActivity, and only a refreshType of 23 does anything: it
 * re-reads the current user, passes it to the adapter, redraws and refreshes the list. A missing
 * extra reads as 0 and is ignored.
 */
package talmero.baobaowd.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import talmero.baobaowd.util.UserHelper;

public class TalentsReplyReceiver extends BroadcastReceiver {
   final TalentsActivity activity;
	public TalentsReplyReceiver(TalentsActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		byte refreshType = intent.getByteExtra("refreshType",
				(byte) 0);
		if(refreshType==23){
			activity.mUser = UserHelper.getUser();
			activity.mTalentAdapter.setmUser(activity.mUser);
			activity.mTalentAdapter.notifyDataSetChanged();
			activity.mListView.refresh();
		}
	}
}
