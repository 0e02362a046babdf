/*
 * Click handler whose onClick is empty, so clicks on any view it is set on have no effect.
 */
package talmero.baobaowd.activity;

import android.view.View;

final class EmptyClickListener implements View.OnClickListener {

    final SettingActivity activity;

    EmptyClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    public final void onClick(View v) {

    }

}
