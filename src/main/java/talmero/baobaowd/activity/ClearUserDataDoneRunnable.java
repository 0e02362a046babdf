/*
 * Final step of clearing user data, posted to the handler after the background delete finishes.
 */
package talmero.baobaowd.activity;

import talmero.baobaowd.util.UserHelper;

final class ClearUserDataDoneRunnable implements Runnable {


    final ClearUserDataThread thread;

    ClearUserDataDoneRunnable(ClearUserDataThread clearuserdatathread) {
        thread = clearuserdatathread;
    }

    public final void run() {

        // Drops the current user, closes and clears the progress dialog if it is still set, then
        // finishes the settings screen.
        UserHelper.setUser(null);
        if (thread.activity.mDialog != null) {
            thread.activity.mDialog.cancel();
            thread.activity.mDialog = null;
        }
        thread.activity.finish();

    }
}
