package talmero.baobaowd.service;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import talmero.baobaowd.util.MusicHelper;

/**
 * 检测来电状态，并发送音乐播放广播
 * 
 *
 */
final class MusicCallStateListener extends PhoneStateListener {
	final MusicService service;
	private boolean pausedByCall = false;

	MusicCallStateListener(MusicService musicService) {
		super();
		service = musicService;
	}

	MusicCallStateListener(MusicService musicService, byte marker) {
		this(musicService);
	}

	@Override
	public void onCallStateChanged(int state, String incomingNumber) {
		switch (state) {
		case TelephonyManager.CALL_STATE_RINGING:
			MusicHelper.sendMusicBroadCast(service,
					"talmero.baobaowd.ServiceMusicReceiver.play");
			pausedByCall = true;
			break;
		case TelephonyManager.CALL_STATE_IDLE:
			if (pausedByCall) {
				MusicHelper.sendMusicBroadCast(service,
						"talmero.baobaowd.ServiceMusicReceiver.play");
				pausedByCall = false;
			}
			break;
		case TelephonyManager.CALL_STATE_OFFHOOK:
			Log.i(service.TAG, "[Listener]通话中:" + incomingNumber);
			break;
		default:
			break;
		}
		super.onCallStateChanged(state, incomingNumber);
	}
}
