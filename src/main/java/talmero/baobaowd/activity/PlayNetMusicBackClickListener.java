/*
 * Click handler that hands the back press to PlayNetMusicActivity.goBack, which decides whether to
 * ask first.
 */
package talmero.baobaowd.activity;

import android.view.View;

/**
 * Back button of PlayNetMusicActivity; goBack asks first while a track is downloading.
 */
final class PlayNetMusicBackClickListener implements View.OnClickListener {
	final PlayNetMusicActivity activity;

	PlayNetMusicBackClickListener(PlayNetMusicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.goBack();
	}
}
