/*
 * Click handler that cancels its dialog and then calls adopt on the callback. The dialog is closed
 * before the callback runs.
 */
package talmero.baobaowd.util;

import android.app.Dialog;
import android.view.View;

import talmero.baobaowd.interfaces.AdoptCallBack;

final class AdoptAnswerClickListener implements View.OnClickListener {
    private final Dialog dialog;
    private final AdoptCallBack callback;
    
    AdoptAnswerClickListener(Dialog dialog, AdoptCallBack callback) {
        this.dialog = dialog;
        this.callback = callback;
    }
    
    @Override
    public final void onClick(View v) {
        dialog.cancel();
        callback.adopt();
    }
}
