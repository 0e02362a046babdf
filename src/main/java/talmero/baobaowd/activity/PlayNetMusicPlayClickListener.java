/*
 * Click handler for the play button, deciding between toggling the service and starting the album.
 */
package talmero.baobaowd.activity;

import android.view.View;

import talmero.baobaowd.service.MusicService;
import talmero.baobaowd.util.MusicHelper;

/**
 * Play button of PlayNetMusicActivity: with a track loaded the service toggles play/pause,
 * otherwise the album starts from its first track.
 */
final class PlayNetMusicPlayClickListener implements View.OnClickListener {
	final PlayNetMusicActivity activity;

	PlayNetMusicPlayClickListener(PlayNetMusicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The toggle goes to the service as a broadcast, the same one the notification's play
		// button uses.
		if (MusicService.isMusicReady()) {
			MusicHelper.sendMusicBroadCast(activity, MusicHelper.NOTIFICATION_ITEM_BUTTON_PLAY);
		} else if (activity.mMusicAdapter.getCount() > 0 && activity.musicService != null) {
			activity.changePlayState(0);
		}
	}
}
