/*
 * Negative-button handler for the clear-data dialog. It only cancels the dialog and leaves all
 * data in place; the stored dialogListener is not read here.
 */
package talmero.baobaowd.activity;

import android.content.DialogInterface;

final class ClearCacheCancelListener implements DialogInterface.OnClickListener {

    final ClearCacheDialogListener dialogListener;

    ClearCacheCancelListener(ClearCacheDialogListener paramClearCacheDialogListener) {
        this.dialogListener = paramClearCacheDialogListener;
    }

    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {

        paramDialogInterface.cancel();

    }
}
