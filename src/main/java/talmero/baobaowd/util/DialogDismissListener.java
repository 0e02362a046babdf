/*
 * Closes the dialog with dismiss, which, unlike cancel, does not run an OnCancelListener.
 */
package talmero.baobaowd.util;

import android.app.Dialog;
import android.view.View;

final class DialogDismissListener implements View.OnClickListener
{
    private final Dialog dialog;

    DialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
