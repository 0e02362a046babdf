/*
 * Cancels the dialog and then opens LoginRegisterActivity with an explicit intent started from the
 * context given at construction.
 */
package talmero.baobaowd.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import talmero.baobaowd.activity.LoginRegisterActivity;

final class OpenLoginClickListener implements View.OnClickListener {
    private final Dialog dialog;
    private final Context context;
    
    OpenLoginClickListener(Dialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }
    
    @Override
    public final void onClick(View v) {
        dialog.cancel();
        Intent intent = new Intent(context, LoginRegisterActivity.class);
        context.startActivity(intent);
    }
}
