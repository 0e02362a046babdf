/*
 * Cancel button of an edit dialog: it closes the dialog through cancel, then reports through
 * clickCancel on the EditDialogCallBack.
 */
package talmero.baobaowd.util;

import android.app.Dialog;
import android.view.View;

final class EditDialogCancelListener implements View.OnClickListener
{
    private final Dialog dialog;
    private final DialogHelper.EditDialogCallBack callBack;

    EditDialogCancelListener(Dialog dialog, DialogHelper.EditDialogCallBack callBack)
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
