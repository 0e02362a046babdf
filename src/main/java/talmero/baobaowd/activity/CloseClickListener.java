/*
 * Click handler that closes the settings screen by finishing SettingActivity, with no other work.
 */
package talmero.baobaowd.activity;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {

    final SettingActivity activity;

    CloseClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    public final void onClick(View v) {

        this.activity.finish();

    }
}
