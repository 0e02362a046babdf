/*
 * Positive-button handler that cancels the dialog first and then calls clickSure on the
 * DialogCallBack, so the caller can act on the confirmation.
 */
package talmero.baobaowd.util;

import android.app.Dialog;
import android.view.View;

import talmero.baobaowd.interfaces.DialogCallBack;

final class ConfirmDialogClickListener implements View.OnClickListener {
    private final Dialog dialog;
    private final DialogCallBack callback;
    
    ConfirmDialogClickListener(Dialog dialog, DialogCallBack callback) {
        this.dialog = dialog;
        this.callback = callback;
    }
    
    @Override
    public final void onClick(View v) {
        dialog.cancel();
        callback.clickSure();
    }
}
