/*
 * Toggles the drawer, then opens NewestToastActivity for a signed-in user or hands a guest user to
 * UserHelper's guest flow.
 */
package talmero.baobaowd.activity;

import android.content.Intent;
import android.view.View;

import talmero.baobaowd.util.UserHelper;

/**
 * 咚咚
 *
 */
final class NewTopicsNewestToastClickListener implements View.OnClickListener {

    final NewTopicsActivity activity;

    NewTopicsNewestToastClickListener(NewTopicsActivity newtopicsactivity) {
        activity = newtopicsactivity;
    }

    @Override
    public final void onClick(View v) {
        activity.changeDrawerLayoutStatus();
        // Guests never reach NewestToastActivity; gusestUserGo handles them instead.
        if(!UserHelper.isGusetUser(activity)){
            Intent newestToast = new Intent(activity,
                    NewestToastActivity.class);
            activity.startActivity(newestToast);
        } else {
            UserHelper.gusestUserGo(activity);
        }
    }

}
