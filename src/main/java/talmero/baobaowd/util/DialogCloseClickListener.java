/*
 * Cancels the dialog stored in dlg on click. Nothing else happens, and no callback is told.
 */
package talmero.baobaowd.util;

import android.app.Dialog;
import android.view.View;

final class DialogCloseClickListener implements View.OnClickListener {
    private final Dialog dlg;

    DialogCloseClickListener(Dialog dialog) {
        dlg = dialog;
    }
    
    @Override
    public final void onClick(View v) {
        dlg.cancel();
    }
}
