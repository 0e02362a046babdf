/*
 * Click handler that asks the status screen to open its status dialog.
 */
package talmero.baobaowd.activity;

import android.view.View;

final class StatusDialogClickListener implements View.OnClickListener {
    final StatusActivity activity;

    StatusDialogClickListener(StatusActivity statusActivity) {
        activity = statusActivity;
    }

    public final void onClick(View v) {
        activity.showStatusDialog();
    }
}
