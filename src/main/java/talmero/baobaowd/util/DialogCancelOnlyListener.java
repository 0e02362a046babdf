/*
 * Button handler that only cancels the dialog. Any OnCancelListener runs, and no callback is made.
 */
package talmero.baobaowd.util;

import android.app.Dialog;
import android.view.View;

final class DialogCancelOnlyListener implements View.OnClickListener
{
    private final Dialog dialog;

    DialogCancelOnlyListener(Dialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v)
    {
        dialog.cancel();
    }
}
