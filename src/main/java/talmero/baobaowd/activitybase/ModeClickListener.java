/*
 * Treats the mode button's selected state as the current play mode: selected means single-track
 * loop and unselected means list order. Each tap flips that state and broadcasts the new mode
 * through MusicHelper. The button's initial selection must therefore match the service's mode for
 * the two to agree.
 */
package talmero.baobaowd.activitybase;

import android.view.View;

import talmero.baobaowd.util.MusicHelper;

/**
 * Toggles the play mode button between list order and single-track loop and tells the service.
 */
final class ModeClickListener implements View.OnClickListener {
	final PlayMusicActivity activity;

	ModeClickListener(PlayMusicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.mModeBt.isSelected()) {
			activity.mModeBt.setSelected(false);
			MusicHelper.sendChangeMusicModeBroadCast(activity, MusicHelper.Music_Play_Mode.LOOP_ORDER);
		} else {
			activity.mModeBt.setSelected(true);
			MusicHelper.sendChangeMusicModeBroadCast(activity, MusicHelper.Music_Play_Mode.LOOP_SINGER);
		}
	}
}
