/*
 * Dialog callback used when the music screen is left while a track is downloading.
 */
package talmero.baobaowd.activity;

import talmero.baobaowd.interfaces.DialogCallBack;

/**
 * Leaving PlayNetMusicActivity during a download: confirming stops the downloads and closes the
 * screen; cancel stays.
 */
final class PlayNetMusicDialogCallback implements DialogCallBack {
	final PlayNetMusicActivity activity;

	PlayNetMusicDialogCallback(PlayNetMusicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void clickSure() {
		// Downloads are stopped through the adapter before the screen is finished.
		activity.mMusicAdapter.stopDownloadMusic();
		activity.finish();
	}

	/**
	 * Cancel does nothing, so the screen and its downloads carry on.
	 */
	@Override
	public void clickCancel() {
	}
}
