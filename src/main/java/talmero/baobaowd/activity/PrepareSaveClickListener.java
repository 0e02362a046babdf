/*
 * Saves the prepare status with no further checks, clears the tracked activity stack, opens the
 * main screen and finishes this screen, in that order.
 */
package talmero.baobaowd.activity;

import android.view.View;

import talmero.baobaowd.util.ActivityManager;

final class PrepareSaveClickListener implements View.OnClickListener {
    final StatusPrepareActivity activity;

    PrepareSaveClickListener(StatusPrepareActivity statusPrepareActivity) {
        activity = statusPrepareActivity;
    }

    public final void onClick(View view) {
        activity.saveUserStatus();
        ActivityManager.popAllActivity();
        activity.startActivity(MainActivity.class);
        activity.finish();
    }
}
