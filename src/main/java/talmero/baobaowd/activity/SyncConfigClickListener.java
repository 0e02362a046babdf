/*
 * On a click in settings, starts a config sync through ConfigHelper.getConfigThread with the
 * current user and the activity's handler when a network is reported. Otherwise it shows a
 * no-network toast and nothing is synced.
 */
package talmero.baobaowd.activity;

import android.view.View;
import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.util.ConfigHelper;
import talmero.baobaowd.util.NetworkStatus;

final class SyncConfigClickListener implements View.OnClickListener {


    final SettingActivity activity;

    SyncConfigClickListener(SettingActivity settingactivity) {
        activity = settingactivity;
    }

    public final void onClick(View view) {
        if (NetworkStatus.getNetWorkStatus(activity) > 0) {
            ConfigHelper.getConfigThread(activity, activity.mUser, activity.handler);
        } else {
            Toast.makeText(activity, activity.getString(R.string.no_network), Toast.LENGTH_SHORT).show();
        }
    }

}
