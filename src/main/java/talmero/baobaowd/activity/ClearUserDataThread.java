/*
 * Clears user data in two stages. The constructor shows a non-cancellable progress dialog and
 * calls deleteImportent on the calling thread; run then calls deleteUserData and posts
 * ClearUserDataDoneRunnable to finish.
 */
package talmero.baobaowd.activity;

import android.os.Handler;

import talmero.baobaowd.R;
import talmero.baobaowd.util.DialogHelper;

final class ClearUserDataThread extends Thread {


    final SettingActivity activity;
    /**
     * A Handler binds to the looper of the thread that creates it, so this object must be built on
     * the UI thread for the done step to run there.
     */
    private Handler handler = new Handler();

    public ClearUserDataThread(SettingActivity settingactivity) {
        activity = settingactivity;
        activity.mDialog = DialogHelper.showProgressDialog(activity, activity.getString(R.string.logouting));
        activity.mDialog.setCanceledOnTouchOutside(false);
        activity.mDialog.setCancelable(false);
        activity.deleteImportent();
    }

    public final void run() {

        activity.deleteUserData();
        handler.post(new ClearUserDataDoneRunnable(this));
    }

}
