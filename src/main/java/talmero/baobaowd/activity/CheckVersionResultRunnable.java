/*
 * Reads the activity, version and versionCode that a version-check thread left behind. It either
 * toasts that the app is current or offers an update dialog whose confirm callback starts the
 * download.
 */
package talmero.baobaowd.activity;

import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.util.NetworkStatus;
import talmero.baobaowd.util.ToastHelper;

final class CheckVersionResultRunnable implements Runnable {

    final SettingCheckVersionThread thread;

    CheckVersionResultRunnable(SettingCheckVersionThread checkVersionThread) {
        thread = checkVersionThread;
    }

    public final void run() {

        if (thread.activity != null) {
            // A null version, or a versionCode at or above getPrivateVer, counts as newest. For
            // example, 12 against 12 shows the toast, while 11 against 12 goes on to the next
            // branch.
            if (thread.version == null || thread.versionCode >= thread.version.getPrivateVer()) {
                Toast.makeText(thread.activity, thread.activity.getString(R.string.versionnewest), Toast.LENGTH_SHORT).show();
            } else if (NetworkStatus.getNetWorkStatus(thread.activity) > 0
                    && !LightDBHelper.getIsDownloadApk(thread.activity)) {
                // Reached only when online and getIsDownloadApk is false; an outdated version
                // otherwise produces neither a toast nor a dialog.
                String filepath = thread.version.getFilepath();
                int priviateCode = thread.version.getLastPrivateVer();
                ToastHelper.showUpdataVersionDialog(thread.activity, thread.version.getNote(), new DownloadUpdateCallback(this,
                        filepath), priviateCode);
            }
        }
    }
}
