/*
 * Saves the answer share switch through LightDBHelper on each change, using the activity as
 * context.
 */
package talmero.baobaowd.activity;

import android.widget.CompoundButton;

import talmero.baobaowd.db.LightDBHelper;

final class SettingAnswerShareListener implements CompoundButton.OnCheckedChangeListener {
    final SettingActivity activity;

    SettingAnswerShareListener(SettingActivity activity) {
        this.activity = activity;
    }

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		LightDBHelper.setAnswerShare(activity, isChecked);
	}
}
