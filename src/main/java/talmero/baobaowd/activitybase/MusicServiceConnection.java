/*
 * Puts the bound MusicService into the activity's package-visible musicService field by casting
 * the binder to MusicService.LocalBinder, which works only for a binder from the same process. The
 * field is null before connection and after disconnection, so callers must check it first.
 */
package talmero.baobaowd.activitybase;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import talmero.baobaowd.service.MusicService;

/**
 * Hands the bound MusicService to the screen, and clears it again when the service goes away.
 */
final class MusicServiceConnection implements ServiceConnection {
	final PlayMusicActivity activity;

	MusicServiceConnection(PlayMusicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		activity.musicService = ((MusicService.LocalBinder) service).getService();
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		activity.musicService = null;
	}
}
