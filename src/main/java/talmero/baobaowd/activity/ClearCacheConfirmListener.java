/*
 * Positive-button handler for the clear-data confirmation dialog.
 */
package talmero.baobaowd.activity;

import android.content.DialogInterface;

final class ClearCacheConfirmListener implements DialogInterface.OnClickListener {


    final ClearCacheDialogListener dialogListener;

    ClearCacheConfirmListener(ClearCacheDialogListener paramClearCacheDialogListener) {
        this.dialogListener = paramClearCacheDialogListener;
    }

    public final void onClick(DialogInterface dialog, int clear) {
        // Closes the dialog before starting ClearUserDataThread, whose constructor opens a
        // progress dialog on the owning SettingActivity.
        dialog.cancel();
        new ClearUserDataThread(this.dialogListener.activity).start();
    }

}
