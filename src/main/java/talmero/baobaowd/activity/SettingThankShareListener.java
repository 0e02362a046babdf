/*
 * Saves the thank share switch through LightDBHelper on each change, using the activity as
 * context.
 */
package talmero.baobaowd.activity;

import android.widget.CompoundButton;

import talmero.baobaowd.db.LightDBHelper;

final class SettingThankShareListener implements CompoundButton.OnCheckedChangeListener {
    final SettingActivity activity;

    SettingThankShareListener(SettingActivity activity) {
        this.activity = activity;
    }

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		LightDBHelper.setThankShare(activity, isChecked);
	}
}
