/*
 * Closes the dialog through cancel, so any OnCancelListener on it runs first. Then it notifies the
 * DialogCallBack through clickCancel, which needs a non-null callback.
 */
package talmero.baobaowd.util;

import android.app.Dialog;
import android.view.View;

import talmero.baobaowd.interfaces.DialogCallBack;

final class CancelCallBackListener implements View.OnClickListener
{
    private final Dialog dialog;
    private final DialogCallBack callBack;

    CancelCallBackListener(Dialog dialog, DialogCallBack callBack)
    {
        this.dialog = dialog;
        this.callBack = callBack;
    }

    @Override
    public final void onClick(View v)
    {
        dialog.cancel();
        callBack.clickCancel();
    }
}
