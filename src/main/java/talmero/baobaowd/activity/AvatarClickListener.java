/*
 * Click handler that asks the status screen to show its avatar chooser dialog.
 */
package talmero.baobaowd.activity;

import android.view.View;

final class AvatarClickListener implements View.OnClickListener {
    final StatusActivity activity;

    AvatarClickListener(StatusActivity statusActivity) {
        activity = statusActivity;
    }

    public final void onClick(View v) {
        activity.showChooseAvatarDialog();
    }
}
