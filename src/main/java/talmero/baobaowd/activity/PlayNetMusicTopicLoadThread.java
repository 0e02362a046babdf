/*
 * Refreshes the stored detail of a music topic in the background, then has the screen reload from
 * the local store.
 */
package talmero.baobaowd.activity;

import android.os.Handler;

import talmero.baobaowd.data.Topic;
import talmero.baobaowd.data.User;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.serverinterface.GetTopicDetail;
import talmero.baobaowd.util.TopicHelper;
import talmero.baobaowd.util.UserHelper;

/**
 * 从服务器取音乐话题详情，存入本地后由PlayNetMusicActivity.loadDataBase重新显示
 */
final class PlayNetMusicTopicLoadThread extends Thread {

	final PlayNetMusicActivity activity;
	private final String topicId;
	/**
	 * Bound to the thread that builds this object, so it must be built on the UI thread.
	 */
	private Handler handler = new Handler();
	ResultDTO result;

	PlayNetMusicTopicLoadThread(PlayNetMusicActivity activity, String topicId) {
		this.activity = activity;
		this.topicId = topicId;
	}

	@Override
	public final void run() {
		// Credentials come from the stored user, not from the activity.
		User user = UserHelper.getUser();
		result = new GetTopicDetail(user.getUid(), user.getToken(), topicId).getConnect();
		// Only code "0" with a parsable topic writes to the store; the database work happens here,
		// off the UI thread.
		if (result != null && "0".equals(result.getCode())) {
			Topic topic = GsonHelper.gsonToObj(result.getResult(), Topic.class);
			if (topic != null) {
				// 先把旧的详情标为过期再存新的，与MusicTopicLoadTask相同
				TopicHelper.changeMusicTopicDetailNO(activity, topic);
				TopicHelper.addMusicTopicDetail(activity, topic);
			}
		}
		// Posted whether or not the fetch succeeded, so loadDataBase always runs and shows
		// whatever is stored, which after a failure is the old detail.
		handler.post(new Runnable() {

			@Override
			public void run() {
				activity.loadDataBase();
			}
		});
	}
}
