/*
 * Cancels the dialog, then calls clickSure only when a callback was given. With a null callback
 * the button just closes the dialog.
 */
package talmero.baobaowd.util;

import android.app.Dialog;
import android.view.View;

import talmero.baobaowd.interfaces.DialogCallBack;

final class OptionalSureListener implements View.OnClickListener
{
    private final Dialog dialog;
    private final DialogCallBack callBack;

    OptionalSureListener(Dialog dialog, DialogCallBack callBack) {
        this.dialog = dialog;
        this.callBack = callBack;
    }

    @Override
    public final void onClick(View v) {
        dialog.cancel();

        if (callBack != null){
            callBack.clickSure();
        }
    }
}
