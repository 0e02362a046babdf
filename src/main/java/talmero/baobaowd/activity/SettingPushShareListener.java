/*
 * Saves the push switch state through LightDBHelper.setPushShare on each change, using the
 * activity as context.
 */
package talmero.baobaowd.activity;

import android.widget.CompoundButton;

import talmero.baobaowd.db.LightDBHelper;

/**
 * 推送明细
 *
 */
final class SettingPushShareListener implements CompoundButton.OnCheckedChangeListener {
    final SettingActivity activity;

    SettingPushShareListener(SettingActivity activity) {
        this.activity = activity;
    }

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		LightDBHelper.setPushShare(activity, isChecked);
	}
}
