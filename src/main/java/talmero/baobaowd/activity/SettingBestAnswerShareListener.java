/*
 * Saves the best answer share switch through LightDBHelper on each change, using the activity as
 * context.
 */
package talmero.baobaowd.activity;

import android.widget.CompoundButton;

import talmero.baobaowd.db.LightDBHelper;

final class SettingBestAnswerShareListener implements CompoundButton.OnCheckedChangeListener {
    final SettingActivity activity;

    SettingBestAnswerShareListener(SettingActivity activity) {
        this.activity = activity;
    }

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		LightDBHelper.setBestAnswerShare(activity, isChecked);
	}
}
