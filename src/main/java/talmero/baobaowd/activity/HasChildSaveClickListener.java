/*
 * Saves the has-child status, clears the tracked activity stack, starts the main screen and
 * finishes this one; saving runs first, before the screen is finished.
 */
package talmero.baobaowd.activity;

import android.view.View;

import talmero.baobaowd.util.ActivityManager;

final class HasChildSaveClickListener implements View.OnClickListener {
    final StatusHasChildActivity activity;

    HasChildSaveClickListener(StatusHasChildActivity statusHasChildActivity) {
        activity = statusHasChildActivity;
    }

    public final void onClick(View view) {
        activity.saveUserStatus();
        ActivityManager.popAllActivity();
        activity.startActivity(MainActivity.class);
        activity.finish();
    }
}
