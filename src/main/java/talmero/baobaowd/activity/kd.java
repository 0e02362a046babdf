package talmero.baobaowd.activity;

import android.view.View;

/**
 * Back button of PlayNetMusicActivity; goBack asks first while a track is downloading.
 */
final class kd implements View.OnClickListener {
	final PlayNetMusicActivity activity;

	kd(PlayNetMusicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.goBack();
	}
}
