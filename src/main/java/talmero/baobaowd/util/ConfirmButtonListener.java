/*
 * Confirm-button handler: it cancels the dialog, so cancel listeners run and the dialog closes,
 * then calls clickSure. The callback must be non-null.
 */
package talmero.baobaowd.util;

import android.app.Dialog;
import android.view.View;

import talmero.baobaowd.interfaces.DialogCallBack;

final class ConfirmButtonListener implements View.OnClickListener
{
    private final Dialog dialog;
    private final DialogCallBack callBack;

    ConfirmButtonListener(Dialog dialog, DialogCallBack callBack)
    {
        this.dialog = dialog;
        this.callBack = callBack;
    }

    @Override
    public final void onClick(View v)
    {
        dialog.cancel();
        callBack.clickSure();
    }
}
