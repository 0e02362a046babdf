// Stand-in for Vitamio's io.vov.vitamio.Vitamio (unpacks the native FFmpeg player).
// Playback is handed on to android.media.MediaPlayer, so there is nothing to unpack: initialize succeeds.
package io.vov.vitamio;

import android.content.Context;

public class Vitamio {

	public static boolean initialize(Context context, int rawOrArrayId) {
		return true;
	}
}
