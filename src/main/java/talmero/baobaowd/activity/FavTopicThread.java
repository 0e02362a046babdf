/*
 * Background thread that favorites or unfavorites a topic on the server, then posts
 * FavTopicResultRunnable to report the outcome. The Handler is created when the object is
 * constructed, so the result runs on the thread that built it.
 */
package talmero.baobaowd.activity;

import android.os.Handler;

import talmero.baobaowd.data.Topic;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.CancelFavTopic;
import talmero.baobaowd.serverinterface.FavTopic;

final class FavTopicThread extends Thread {
	final TopicDetailActivity activity;
	private Handler handler = new Handler();
	Topic topic;
	boolean favorite;
	ResultDTO result;

	public FavTopicThread(TopicDetailActivity activity, Topic topic) {
		this.activity = activity;
		this.topic = topic;
		// A fav flag of 1 means the topic is unfavorited. Any other value, such as 0, means it is
		// favorited.
		favorite = topic.getIsFav().byteValue() != 1;
	}

	public final void run() {
		if (favorite) {
			FavTopic task = new FavTopic(activity.mUser.getUid(), activity.mUser.getToken(), topic.getTopicId());
			result = task.postConnect();
		} else {
			CancelFavTopic task = new CancelFavTopic(activity.mUser.getUid(), activity.mUser.getToken(), topic.getTopicId());
			result = task.postConnect();
		}
		handler.post(new FavTopicResultRunnable(this));
	}
}
