/*
 * Cancel button handler for a dialog on the has-child screen; it closes the dialog without
 * changing any value the screen holds.
 */
package talmero.baobaowd.activity;

import android.app.Dialog;
import android.view.View;

final class DialogCancelClickListener implements View.OnClickListener {
    final StatusHasChildActivity activity;
    private final Dialog dialog;

    DialogCancelClickListener(StatusHasChildActivity statusHasChildActivity, Dialog dialog) {
        activity = statusHasChildActivity;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        dialog.cancel();
    }
}
