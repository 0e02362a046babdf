/*
 * Runs on the handler thread after FavTopicThread finishes and reports the result of favoriting or
 * unfavoriting. On a "0" code it sets the topic's fav flag to match, shows a success toast and
 * broadcasts the changed topic. Any other outcome, including a null result, only shows the
 * matching failure toast and leaves the flag unchanged.
 */
package talmero.baobaowd.activity;

import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.util.BroadCastHelper;

final class FavTopicResultRunnable implements Runnable {
	
	final FavTopicThread outer;
	
	FavTopicResultRunnable(FavTopicThread outer) {
		this.outer = outer;
	}

	public final void run() {
		if (outer.result != null && outer.result.getCode().equals("0")) {
			if (outer.favorite) {
				outer.topic.setIsFav((byte) 1);
				Toast.makeText(outer.activity, outer.activity.getString(R.string.fav_topic_success), Toast.LENGTH_SHORT).show();
			} else {
				outer.topic.setIsFav((byte) 0);
				Toast.makeText(outer.activity, outer.activity.getString(R.string.cancel_fav_topic_success), Toast.LENGTH_SHORT).show();
			}
			BroadCastHelper.sendFavTopicBroadcast(outer.activity, outer.topic);
		} else {
			if (outer.favorite) {
				Toast.makeText(outer.activity, outer.activity.getString(R.string.fav_topic_failed), Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(outer.activity, this.outer.activity.getString(R.string.cancel_fav_topic_failed), Toast.LENGTH_SHORT).show();
			}
		}
	}
}
