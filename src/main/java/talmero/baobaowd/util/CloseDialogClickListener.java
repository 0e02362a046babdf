/*
 * Cancels the held dialog when the view is clicked. It takes no other action and has no callback.
 */
package talmero.baobaowd.util;

import android.app.Dialog;
import android.view.View;

final class CloseDialogClickListener implements View.OnClickListener {
    private final Dialog dialog;
    
    CloseDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(View v) {
        dialog.cancel();
    }
}
