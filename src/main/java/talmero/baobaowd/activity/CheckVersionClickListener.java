/*
 * On a click in the settings screen, starts a version-check thread when a network is reported, or
 * else shows a no-network toast, so no check runs offline.
 */
package talmero.baobaowd.activity;

import android.view.View;
import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.util.NetworkStatus;

final class CheckVersionClickListener implements View.OnClickListener {

    final SettingActivity activity;

    CheckVersionClickListener(SettingActivity settingactivity) {
        activity = settingactivity;
    }

    public final void onClick(View view) {

        // A getNetWorkStatus value above zero counts as connected; zero or below falls through to
        // the toast.
        if (NetworkStatus.getNetWorkStatus(activity) > 0) {
            (new SettingCheckVersionThread(activity)).start();
        } else {
            Toast.makeText(activity, activity.getString(R.string.no_network), Toast.LENGTH_SHORT).show();
        }
    }
}
