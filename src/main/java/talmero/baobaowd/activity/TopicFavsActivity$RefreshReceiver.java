package talmero.baobaowd.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import talmero.baobaowd.data.Topic;

/**
 * 帖子收藏刷新广播
 * 
 */
public class TopicFavsActivity$RefreshReceiver extends BroadcastReceiver {
    final TopicFavsActivity activity;
	public TopicFavsActivity$RefreshReceiver(TopicFavsActivity activity) {
        super();
		this.activity = activity;
    }
	@Override
	public void onReceive(Context context, Intent intent) {
		// A missing "refreshType" extra reads as 0, which matches no branch and is ignored.
		byte refreshType = intent.getByteExtra("refreshType", (byte) 0);
		// 帖子取消收藏执行刷新
		if (refreshType == 16) {
			// Removal applies only on the user's own favourites page; another user's list is left
			// unchanged.
			if (activity.mUser.getUid().equals(activity.mOtherUser.getUid())) {
				Topic topic = intent.getParcelableExtra("topic");
				// Only the first topic with a matching id is removed, so one broadcast drops at
				// most one entry.
				for (int i = 0; i < activity.mTopicList.size(); i++) {
					if (activity.mTopicList.get(i).getTopicId().equals(topic.getTopicId())) {
						activity.mTopicList.remove(i);
						break;
					}
				}
				activity.mTopicAdapter.notifyDataSetChanged();
			}
		}
	}

}
