/*
 * Confirms a text-entry dialog. It cancels the dialog, then passes the EditText's text to
 * clickSure on the callback.
 */
package talmero.baobaowd.util;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import talmero.baobaowd.interfaces.GoPageDialogCallBack;

final class InputConfirmClickListener implements View.OnClickListener {
    private final Dialog dialog;
    private final GoPageDialogCallBack callback;
    private final EditText input;
    
    InputConfirmClickListener(Dialog dialog, GoPageDialogCallBack callback, EditText input) {
        this.dialog = dialog;
        this.callback = callback;
        this.input = input;
    }
    
    @Override
    public final void onClick(View v) {
        dialog.cancel();
        // The text is trimmed at both ends, so an input of "  12 " is passed as "12", and an input
        // of only spaces is passed as an empty string.
        callback.clickSure(input.getText().toString().trim());
    }
}
