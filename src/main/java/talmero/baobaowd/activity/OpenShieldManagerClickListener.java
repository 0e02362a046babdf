/*
 * Click handler that opens ShieldManagerActivity through SettingActivity's startActivity overload
 * that takes a class.
 */
package talmero.baobaowd.activity;

import android.view.View;

final class OpenShieldManagerClickListener implements View.OnClickListener {


    final SettingActivity activity;

    OpenShieldManagerClickListener(SettingActivity settingactivity) {
        activity = settingactivity;
    }

    public final void onClick(View view) {
        activity.startActivity(ShieldManagerActivity.class);
    }

}
