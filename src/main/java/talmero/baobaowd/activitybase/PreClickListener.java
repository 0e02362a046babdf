/*
 * Sends the previous-track broadcast to the music service, doing nothing when this screen's list
 * is empty.
 */
package talmero.baobaowd.activitybase;

import android.view.View;

import talmero.baobaowd.service.MusicService;
import talmero.baobaowd.util.MusicHelper;

/**
 * Asks the service for the previous track. When the service has no track yet, it first gets this
 * screen's list at position 0.
 */
final class PreClickListener implements View.OnClickListener {
	final PlayMusicActivity activity;

	PreClickListener(PlayMusicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.mMusicList.size() > 0) {
			// When the service has no music ready, its static list and position are seeded from
			// this screen before the broadcast; a list already in use is left alone.
			if (!MusicService.isMusicReady()) {
				MusicService.setMusicList(activity.mMusicList);
				MusicService.setCurPosition(0);
			}
			MusicHelper.sendMusicBroadCast(activity, MusicHelper.NOTIFICATION_ITEM_BUTTON_LAST);
		}
	}
}
