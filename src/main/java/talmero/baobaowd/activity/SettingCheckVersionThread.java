/*
 * Version check for SettingActivity: run fetches the server's version data and the installed
 * versionCode. It then always posts a CheckVersionResultRunnable, built from this thread, back
 * through the handler.
 */
package talmero.baobaowd.activity;

import android.os.Handler;

import talmero.baobaowd.data.VersionData;
import talmero.baobaowd.help.LogFile;
import talmero.baobaowd.serverinterface.CheckVersion;

/**
 * Runs the network version check off the UI thread and posts the result back through a handler.
 */
final class SettingCheckVersionThread extends Thread {

    final SettingActivity activity;
    /**
     * Both stay at their defaults, null and 0, when the activity is null or the first step throws;
     * if only getPackageInfo throws, version is set and versionCode stays 0.
     */
    VersionData version;
    int versionCode;
    /**
     * The handler is created in the constructor, so it binds to the thread that builds this
     * object, which here is the UI thread.
     */
    private Handler handler = new Handler();

    public SettingCheckVersionThread(SettingActivity activity2) {
        activity = activity2;
    }

    public final void run() {
        try {
            if (activity != null) {
                version = (new CheckVersion(activity)).connect();
                versionCode = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
            }
        } catch (Exception e) {
            LogFile.SaveExceptionLog(e);
        }
        // Posted even after a failure, so the user always gets a response.
        handler.post(new CheckVersionResultRunnable(this));
    }

}
