/*
 * On click, cancels the dialog and finishes the screen it was built with. The context must be an
 * Activity, or the cast throws ClassCastException.
 */
package talmero.baobaowd.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

final class CancelAndFinishClickListener implements View.OnClickListener {
    private final Dialog dialog;
    private final Context context;

    CancelAndFinishClickListener(Dialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }
    
    @Override
    public final void onClick(View v) {
        dialog.cancel();
        ((Activity) context).finish();
    }
}
