/*
 * Each time a settings switch is toggled, stores its new checked value unchanged through
 * LightDBHelper.setAskShare.
 */
package talmero.baobaowd.activity;

import android.widget.CompoundButton;

import talmero.baobaowd.db.LightDBHelper;

final class AskShareCheckedListener implements CompoundButton.OnCheckedChangeListener {


    final SettingActivity activity;

    AskShareCheckedListener(SettingActivity settingactivity) {
        activity = settingactivity;
    }

    public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        LightDBHelper.setAskShare(activity, flag);
    }

}
